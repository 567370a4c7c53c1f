/*
 * A cancelable dialog showing six leaderboard pages in a ViewPager with a tab strip, plus a close
 * button, a restore button and a banner ad. Each page is a LeaderBoardFragment whose listener
 * stores the reported paginator in a map keyed by board id. The listener also records that id as
 * the current one and sets the dialog title to the reported name. The restore button reads the
 * current entry and, after a confirmation dialog, passes it to a listener held in a static field,
 * which onDestroy clears.
 */
package org.cocos2dx.leaderboard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.baidu.mobads.AdSettings;
import com.baidu.mobads.AdSize;
import com.baidu.mobads.AdView;
import com.ktplay.open.KTLeaderboardPaginator;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.utils.DialogUtil;
import org.cocos2dx.widget.PagerSlidingTabStrip;
import org.sollato.game.plus_block.R;

public class LeaderBoardViewPagerDialogFragment extends DialogFragment {

    /**
     * Static, so the latest newInstance call decides who receives confirmed results, and
     * destroying any instance clears it.
     */
    private static OnItemClick onItemClick_;

    public static LeaderBoardViewPagerDialogFragment newInstance(OnItemClick onItemClick) {
        onItemClick_ = onItemClick;
        LeaderBoardViewPagerDialogFragment fragment = new LeaderBoardViewPagerDialogFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    private ViewPager content_pager;
    private FragmentPagerAdapter adapter;
    private PagerSlidingTabStrip tabs;
    private AdView baiduAdView;
    private FrameLayout adView;
    private ImageButton closeBtn;
    private TextView restoreBtn;
    private TextView titleTv;

    /**
     * Holds the id from whichever page reported a paginator last, and the restore button acts on
     * this id.
     */
    private String leaderboardId_;
    private String TAG = LeaderBoardViewPagerDialogFragment.class.getName();
    /**
     * Holds one entry per board id that has reported a result; a later report for the same id
     * replaces that entry.
     */
    private Map<String, KTLeaderboardPaginator> dataMap = new HashMap<String, KTLeaderboardPaginator>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        content_pager = (ViewPager) view.findViewById(R.id.content_pager);
        adView = (FrameLayout) view.findViewById(R.id.adView);
        tabs = (PagerSlidingTabStrip) view.findViewById(R.id.tabs);
        titleTv = (TextView) view.findViewById(R.id.titleTv);
        closeBtn = (ImageButton) view.findViewById(R.id.closeBtn);
        restoreBtn = (TextView) view.findViewById(R.id.restoreBtn);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        restoreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation appears only when a result is cached for the current id, its
                // score differs from the fixed text compared here, and its rank is not 0.
                // Otherwise the tap does nothing.
                final KTLeaderboardPaginator kTLeaderboardPaginator = dataMap.get(leaderboardId_);
                if (kTLeaderboardPaginator != null && !"暂无分数".equals(kTLeaderboardPaginator.getMyScore()) && kTLeaderboardPaginator.getMyRank() != 0) {
                    DialogUtil.showTips(getActivity(), "谨慎", "确定同步(" + kTLeaderboardPaginator.getLeaderboardName() + ")数据(" + kTLeaderboardPaginator.getMyScore() + ")到本地?", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Checked because onDestroy sets the static listener to null, which
                            // can happen while the confirmation is open.
                            if (onItemClick_ != null) {
                                onItemClick_.onItemClickAction(kTLeaderboardPaginator);
                            }
                        }
                    });
                }

            }
        });

        // Each getItem call creates a page whose listener writes into this dialog's map and title.
        // Because all six listeners act alike, newInstance overwriting the shared static listener
        // changes nothing among these pages.
        adapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                String leaderboardId = "";
                // Positions run in reverse board order: position 0 loads "0006" and position 5
                // loads "0001". getCount keeps the position between 0 and 5.
                switch (position) {
                    case 0:
                        leaderboardId = "0006";
                        break;
                    case 1:
                        leaderboardId = "0005";
                        break;
                    case 2:
                        leaderboardId = "0004";
                        break;
                    case 3:
                        leaderboardId = "0003";
                        break;
                    case 4:
                        leaderboardId = "0002";
                        break;
                    case 5:
                        leaderboardId = "0001";
                        break;
                    default:
                        break;
                }
                return LeaderBoardFragment.newInstance(new LeaderBoardFragment.OnItemClickEvent() {
                    @Override
                    public void onItemClickAction(String leaderBoardName, KTLeaderboardPaginator kTLeaderboardPaginator) {

                        System.out.println("LeaderBoardFragment");

                        // A page that becomes visible before its first successful load reports a
                        // null paginator. The map and current id then stay as they were, but the
                        // title is still set, possibly to null, which TextView shows as empty.
                        if (kTLeaderboardPaginator != null) {
                            dataMap.put(kTLeaderboardPaginator.getLeaderboardId(), kTLeaderboardPaginator);
                            leaderboardId_ = kTLeaderboardPaginator.getLeaderboardId();
                        }

                        titleTv.setText(leaderBoardName);


                    }
                }, leaderboardId);
            }

            @Override
            public int getCount() {
                return 6;
            }

            @Override
            public int getItemPosition(Object object) {
                return PagerAdapter.POSITION_NONE; // 默认的POSITION_UNCHANGED表示数据没变化不用更新，POSITION_NONE则在notifyDataSetChanged时重建页面
            }

            @Override
            public void notifyDataSetChanged() {
                super.notifyDataSetChanged();
            }
        };

        // Keeps all six pages alive, so each page keeps its received board name and does not fetch
        // again when the user swipes back.
        content_pager.setOffscreenPageLimit(adapter.getCount());
        content_pager.setAdapter(adapter);
        tabs.setViewPager(content_pager);
        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Hides restore on positions 1, 3 and 4 (boards "0005", "0003" and "0002") and
                // shows it on the rest. INVISIBLE keeps its space in the layout. Before the first
                // page change, the button keeps the visibility set by its layout.
                if (position == 1 || position == 3 || position == 4) {
                    restoreBtn.setVisibility(View.INVISIBLE);
                } else {
                    restoreBtn.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // onViewCreated already runs on the UI thread, so runOnUiThread executes this block at
        // once.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                AdSettings.setKey(new String[]{"baidu", "中 国 "});

                baiduAdView = new AdView(getActivity(), AdSize.Banner, "YOUR_BAIDU_AD_PLACE_ID");
                // Clearing the container first leaves a single banner if the view is created
                // again.
                adView.removeAllViews();
                adView.addView(baiduAdView);

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A back press or a touch outside the dialog both dismiss it.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);

        View view = inflater.inflate(R.layout.leaderboard_viewpager_dialog, container, false);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        onItemClick_ = null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    /**
     * Receives one paginator per confirmed restore.
     */
    public interface OnItemClick {
        void onItemClickAction(KTLeaderboardPaginator kTLeaderboardPaginator);
    }
}
