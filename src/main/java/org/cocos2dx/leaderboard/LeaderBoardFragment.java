/*
 * One page of a leaderboard view: it fetches a single leaderboard through the KTPlay SDK and fills
 * a list with the returned users. When an account is logged in, it also fills a row with that
 * player's own rank and score. The board id comes from the arguments bundle read in onCreate. A
 * fetch starts from onViewCreated or setUserVisibleHint, but only while no board name has been
 * received, or from a pull on the swipe layout. Each result is cached in the fragment and reported
 * with the board name to one listener held in a static field that every instance shares.
 */
package org.cocos2dx.leaderboard;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ktplay.open.KTAccountManager;
import com.ktplay.open.KTError;
import com.ktplay.open.KTLeaderboard;
import com.ktplay.open.KTLeaderboardPaginator;
import com.ktplay.open.KTUser;
import com.ktplay.sdk.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.mingle.LoadingView;
import org.kymjs.kjframe.utils.StringUtils;

public class LeaderBoardFragment extends Fragment {


    /**
     * Static, so each newInstance call replaces it for every existing instance, and any instance's
     * onDestroy clears it for all of them.
     */
    private static OnItemClickEvent onItemClickEvent_;

    /**
     * The board id travels in the arguments bundle, which the framework keeps when it recreates
     * the fragment; the listener lives only in the static field.
     */
    public static LeaderBoardFragment newInstance(OnItemClickEvent onItemClickEvent, String leaderboardId) {
        onItemClickEvent_ = onItemClickEvent;
        LeaderBoardFragment fragment = new LeaderBoardFragment();
        Bundle bundle = new Bundle();
        bundle.putString("leaderboardId", leaderboardId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private ListView dateCustomList;
    private LeaderBoardAdapter leaderBoardAdapter;
    private LoadingView loadingView;
    private DisplayImageOptions options;
    /**
     * Last successful result, kept so setUserVisibleHint can report it again without fetching;
     * null before the first success and after onDestroy.
     */
    private KTLeaderboardPaginator kTLeaderboardPaginator_;
    private SwipeRefreshLayout dateCustomSwipe;
    private String leaderboardId;
    private String TAG = LeaderBoardFragment.class.getName();
    /**
     * Stays null until a fetch succeeds, and its emptiness decides whether a page that becomes
     * visible loads.
     */
    private String leaderboardName;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Every avatar, whether loading, missing or failed, falls back to the same default head
        // drawable and is drawn with 15-pixel rounded corners, in both list rows and the player's
        // own row.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.lanvotec_default_icon_head) // 设置图片在下载期间显示的图片
                .showImageForEmptyUri(R.drawable.lanvotec_default_icon_head)// 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.lanvotec_default_icon_head) // 设置图片加载失败时显示的图片
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
                .considerExifParams(true) // 是否考虑JPEG图像EXIF参数
                .bitmapConfig(Bitmap.Config.ARGB_8888) // 设置图片的解码类型
                .displayer(new RoundedBitmapDisplayer(15)) // 设置成圆角图片
                .build(); // 构建完成
    }

    private void globalLeaderboard() {
        // Passes 0 and 100 as the range arguments. The callback can arrive after the view is gone,
        // which is why the own-row and error branches check getView() first.
        KTLeaderboard.globalLeaderboard(leaderboardId, 0, 100, new KTLeaderboard.OnGetLeaderboardListener() {

            @Override
            public void onGetLeaderboardResult(boolean success, String resultTip, final KTLeaderboardPaginator kTLeaderboardPaginator, KTError err) {


                if (success) {

                    // Cached before the listener is called, so a later setUserVisibleHint reports
                    // this same result.
                    kTLeaderboardPaginator_ = kTLeaderboardPaginator;

                    loadingView.setVisibility(View.GONE);
                    leaderboardName = kTLeaderboardPaginator.getLeaderboardName();
                    // Another page's onDestroy may have cleared the shared listener meanwhile.
                    if (onItemClickEvent_ != null) {
                        onItemClickEvent_.onItemClickAction(leaderboardName,kTLeaderboardPaginator);
                    }

                    // The adapter keeps this users list object itself rather than a copy.
                    leaderBoardAdapter.setDataForLoad(kTLeaderboardPaginator.getUsers());


                    if (getView() != null) {
                        ImageView imageView = (ImageView) getView().findViewById(org.sollato.game.plus_block.R.id.imageView);
                        TextView posTv = (TextView) getView().findViewById(org.sollato.game.plus_block.R.id.posTv);
                        TextView userTv = (TextView) getView().findViewById(org.sollato.game.plus_block.R.id.userTv);
                        TextView scoreTv = (TextView) getView().findViewById(org.sollato.game.plus_block.R.id.scoreTv);
                        LinearLayout selfView = (LinearLayout) getView().findViewById(org.sollato.game.plus_block.R.id.selfView);

                        // Logged out hides the own row. Logged in shows the rank with a trailing
                        // dot, e.g. rank 7 becomes "7.", together with the paginator's score text.
                        if (!KTAccountManager.isLoggedIn()) {
                            selfView.setVisibility(View.GONE);
                        } else {
                            selfView.setVisibility(View.VISIBLE);
                            ImageLoader.getInstance().displayImage(KTAccountManager.currentAccount().getHeaderUrl(), imageView, options);
                            userTv.setText(KTAccountManager.currentAccount().getNickname());
                            posTv.setText(kTLeaderboardPaginator.getMyRank() + ".");
                            scoreTv.setText(kTLeaderboardPaginator.getMyScore());
                        }
                        dateCustomSwipe.setRefreshing(false);

                    }
                } else if (getView() != null) {
                    // Stops the loading view and the spinner, so the user can pull to try again.
                    loadingView.setVisibility(View.GONE);
                    dateCustomSwipe.setRefreshing(false);
                    Toast.makeText(getActivity(), resultTip, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        onItemClickEvent_ = null;
        kTLeaderboardPaginator_ = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager can call this before onCreate. Reporting the cached name and paginator, either
        // of which may still be null, lets the host update for this page each time the user
        // returns to it.
        if (isVisibleToUser && onItemClickEvent_ != null) {
            onItemClickEvent_.onItemClickAction(leaderboardName, kTLeaderboardPaginator_);
            // Loads only while no name has been received, so revisiting a page that already loaded
            // does not fetch again. A page marked visible before its views exist loads in
            // onViewCreated instead.
            if(StringUtils.isEmpty(leaderboardName) && getView() != null){
                globalLeaderboard();
            }
        }
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() is null if the fragment was built without newInstance, so this line would
        // then throw.
        leaderboardId = getArguments().getString("leaderboardId");

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadingView = (LoadingView) view.findViewById(org.sollato.game.plus_block.R.id.loadView);
        dateCustomList = (ListView) view.findViewById(org.sollato.game.plus_block.R.id.dateCustomList);
        dateCustomSwipe = (SwipeRefreshLayout) view.findViewById(org.sollato.game.plus_block.R.id.dateCustomSwipe);

        // A new adapter starts empty on each view creation and is filled only by
        // globalLeaderboard.
        leaderBoardAdapter = new LeaderBoardAdapter();
        dateCustomList.setAdapter(leaderBoardAdapter);

        // A pull always fetches, even when a name has already been received.
        dateCustomSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                globalLeaderboard();
            }
        });
        if (getUserVisibleHint() && StringUtils.isEmpty(leaderboardName)) {
            globalLeaderboard();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(org.sollato.game.plus_block.R.layout.leaderboard_dialog, container, false);

        return view;
    }

    /**
     * Called after each successful fetch and whenever the page becomes visible; in the second case
     * both arguments may be null if nothing has loaded yet.
     */
    public interface OnItemClickEvent {
        void onItemClickAction(String leaderBoardName, KTLeaderboardPaginator kTLeaderboardPaginator);
    }

    public class LeaderBoardAdapter extends BaseAdapter {
        private List<KTUser> ktUserList = new ArrayList<>();

        /**
         * Empties the list it held until now, then adopts the caller's list. A later
         * clearDataForLoad therefore empties the caller's list too. notifyDataSetChanged redraws
         * the ListView from the new list.
         */
        public void setDataForLoad(List<KTUser> ktUserList) {
            this.ktUserList.clear();
            this.ktUserList = ktUserList;
            notifyDataSetChanged();
        }

        /**
         * Unlike the change notice used when loading, notifyDataSetInvalidated tells the ListView
         * the data is no longer valid.
         */
        public void clearDataForLoad() {
            ktUserList.clear();
            notifyDataSetInvalidated();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // A recycled row brings its ViewHolder in the tag, so findViewById runs only once per
            // inflated row.
            if (convertView == null) {

                holder = new ViewHolder();

                convertView = LayoutInflater.from(getActivity()).inflate(org.sollato.game.plus_block.R.layout.leaderboard_item, null);
                holder.imageView = (ImageView) convertView.findViewById(org.sollato.game.plus_block.R.id.imageView);
                holder.posTv = (TextView) convertView.findViewById(org.sollato.game.plus_block.R.id.posTv);
                holder.userTv = (TextView) convertView.findViewById(org.sollato.game.plus_block.R.id.userTv);
                holder.scoreTv = (TextView) convertView.findViewById(org.sollato.game.plus_block.R.id.scoreTv);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            KTUser kTUser = getItem(position);
            // Every field is rebound from the current user, so a recycled row never shows the
            // previous user's avatar or text; e.g. rank 12 shows as "12.".
            ImageLoader.getInstance().displayImage(kTUser.getHeaderUrl(), holder.imageView, options);
            holder.posTv.setText(kTUser.getRank()+".");
            holder.userTv.setText(kTUser.getNickname());
            holder.scoreTv.setText(kTUser.getScore());

            return convertView;
        }

        @Override
        public final int getCount() {
            return ktUserList.size();
        }

        @Override
        public final KTUser getItem(int position) {
            return ktUserList.get(position);
        }

        @Override
        public final long getItemId(int position) {
            // The position doubles as the id, so ids do not follow a user when the list is
            // replaced.
            return position;
        }
    }


    class ViewHolder {
        ImageView imageView;
        TextView posTv;
        TextView userTv;
        TextView scoreTv;
    }
}
