/*
 * Fetches a list of recommended games for a game key over HTTP, drops any entry that points at the
 * running app, picks one at random and preloads its picture. Once the picture has loaded it either
 * starts ContentFragmentActivity with the chosen bean after a delay, or shows a dialog whose image
 * opens that game's market page. The whole flow starts in the constructor, so creating an agent is
 * what triggers it. The HTTP and image-loader callbacks that follow read the fields set at
 * construction.
 */
package org.cocos2dx.recommend;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import cz.msebera.android.httpclient.Header;
import org.cocos2dx.ContentFragmentActivity;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import org.cocos2dx.randing.sdk.R;
import org.json.JSONObject;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class GameInterstitialAgent {

    private Context mContext;
    private String gameKey;
    /**
     * Chooses how the pick is presented once its picture loads: true starts an activity, false
     * shows a dialog.
     */
    private boolean isActivity;
    /**
     * Milliseconds to wait before starting the activity; the dialog path ignores it.
     */
    private long delayed = 0L;
    /**
     * Loading, empty-URL and failure states all show the same default_bg drawable in the dialog
     * image.
     */
    private DisplayImageOptions options;
    private AsyncHttpClient asyncHttpClient;

    public GameInterstitialAgent(Context mContext, String gameKey, long delayed, boolean isActivity) {
        super();
        this.mContext = mContext;
        this.gameKey = gameKey;
        this.delayed = delayed;
        this.isActivity = isActivity;
        this.options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_bg)
                .showImageForEmptyUri(R.drawable.default_bg)
                .showImageOnFail(R.drawable.default_bg)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();
        // The request goes out during construction, so every agent made, including through
        // getIntance, issues its own fetch.
        loadGameByInterstitial();
    }

    /**
     * Plain factory: each call builds a new agent and starts a new fetch; nothing is reused.
     */
    public static GameInterstitialAgent getIntance(Context context, String gameKey, long delayed, boolean isActivity) {
        return new GameInterstitialAgent(context, gameKey, delayed, isActivity);
    }

    public void loadGameByInterstitial() {
        // A new client is created on every load and replaces the previous one.
        this.asyncHttpClient = new AsyncHttpClient();
        RequestParams rp = new RequestParams();
        asyncHttpClient.get(mContext, "http://www.games.example/gameadmin/api/moregameListByGroup/" + this.gameKey, rp, this.responseHandler);
    }

    AsyncHttpResponseHandler responseHandler = new AsyncHttpResponseHandler() {

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onFinish() {
            super.onFinish();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            String content = new String(responseBody);
            System.out.println("Content:" + content);
            try {
                JSONObject resData = new JSONObject(content);
                // The body is expected to be a JSON object whose data field holds an array of game
                // entries; malformed JSON ends in the catch below and is only logged.
                String data = resData.optString("data");
                List<MoreGameBean> moreGameList = new ArrayList<MoreGameBean>();
                moreGameList.addAll(JSON.parseArray(data, MoreGameBean.class));
                if (!moreGameList.isEmpty()) {
                    // Entries whose action equals this app's package name are removed, so the app
                    // never recommends itself; removal goes through the iterator because removing
                    // from the list inside the loop would throw.
                    String currentPackage = mContext.getPackageName();
                    Iterator<MoreGameBean> iterator = moreGameList.iterator();
                    while (iterator.hasNext()) {
                        MoreGameBean moreGameBean = iterator.next();
                        if (moreGameBean.getAction().equals(currentPackage)) {
                            iterator.remove();
                        }
                    }
                    // If every entry pointed at this app, nothing is shown.
                    if (moreGameList.isEmpty()) {
                        return;
                    }

                    Random rd = new Random();
                    // nextInt(size) returns 0 to size-1, so with 3 remaining entries the index is
                    // 0, 1 or 2, each equally likely.
                    int randomInt = rd.nextInt(moreGameList.size());
                    MoreGameBean moreGameBean = moreGameList.get(randomInt);
                    downloadInterstitial(moreGameBean);
                }
            } catch (Exception error) {
                // Parse errors are logged with the HTTP status code as the tag; the message falls
                // back to "onFailure" when the exception has none.
                Log.e(String.valueOf(statusCode), error.getMessage() == null ? "onFailure" : error.getMessage());
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // Network or HTTP failures are only logged; no dialog or activity appears.
            Log.e(String.valueOf(statusCode), error.getMessage() == null ? "onFailure" : error.getMessage());
        }
    };

    private void showInterstitialDialog(final MoreGameBean moreGameBean) {

        final Dialog gameDialog = new Dialog(mContext, R.style.mystyle3);

        View gameView = View.inflate(mContext, R.layout.recommend_dialog_view, null);

        FrameLayout content = (FrameLayout) gameView.findViewById(R.id.content);
        ImageView recommendIv = (ImageView) gameView.findViewById(R.id.recommendIv);
        ImageButton closeBtn = (ImageButton) gameView.findViewById(R.id.closeBtn);

        // Tapping either the content frame or the image dismisses the dialog and opens the market
        // page for the bean's action.
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAppFromMarket(gameDialog, moreGameBean.getAction());
            }
        });

        recommendIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAppFromMarket(gameDialog, moreGameBean.getAction());
            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gameDialog.dismiss();
            }
        });
        // Taps that reach the outer view dismiss the dialog; taps on the content frame, image or
        // close button are handled by their own listeners first.
        gameView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                gameDialog.dismiss();
            }
        });
        String imageUrl = moreGameBean.getPic();
        // ImageLoader must already be initialised elsewhere before this runs.
        ImageLoader.getInstance().displayImage(imageUrl, recommendIv, options);
        gameDialog.setContentView(gameView);
        gameDialog.show();
    }

    /**
     * Nothing is shown until the picture has loaded; if loading fails or is cancelled, the empty
     * callbacks mean no dialog and no activity appear.
     */
    private void downloadInterstitial(final MoreGameBean moreGameBean) {
        String imageUrl = moreGameBean.getPic();
        ImageLoader.getInstance().loadImage(imageUrl, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            }

            @Override
            public void onLoadingComplete(String url, View imageView, Bitmap mBitmap) {
                if (isActivity) {
                    // The Handler posts to the looper of the thread running this callback; after
                    // delayed ms the activity starts with the bean as a Serializable extra under
                    // moreGameBean.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            Intent mIntent = new Intent(mContext, ContentFragmentActivity.class);
                            mIntent.putExtra("moreGameBean", moreGameBean);
                            mContext.startActivity(mIntent);
                        }
                    }, delayed);
                } else {
                    showInterstitialDialog(moreGameBean);
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        });
    }

    /**
     * Returns true only when the package manager knows the package; NameNotFoundException prints
     * its trace and yields false.
     */
    private boolean validateGamePackage(String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = mContext.getPackageManager().getPackageInfo(packageName,
                    PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        }
        return true;
    }

    private void openAppFromMarket(Dialog gameDialog, String packageName_) {
        // The dialog is dismissed before the launch so it does not stay over the market screen.
        gameDialog.dismiss();
        // Open the game's page in the app market
        Uri uri = Uri.parse("market://details?id=" + packageName_);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK is needed because mContext may be a non-Activity context, and startActivity
        // from such a context fails without it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no installed app handles market: URIs, the failure is logged; the dialog is
            // already gone.
            Log.e("openAppFromMarket", "no app store handles " + uri);
        }
    }
}
