/*
 * Does all its work in onCreate: the bean read from the intent supplies both the package id for
 * the market link and the picture URL, and every way out of the page ends in finish().
 */
package org.cocos2dx;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.cocos2dx.randing.sdk.R;
import org.cocos2dx.recommend.MoreGameBean;

/**
 * Shows the game handed in the extra "moreGameBean" full screen: its picture, a tap on which opens
 * the game's market page, and a close button.
 */
public class ContentFragmentActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recommend_dialog_view);
        // The activity must be started with this extra, since getAction and getPic are called on
        // it unchecked.
        final MoreGameBean moreGameBean = (MoreGameBean) getIntent().getSerializableExtra("moreGameBean");

        View.OnClickListener openMarket = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAction is used as the package id in the market URI.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + moreGameBean.getAction()));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // With no app for the market scheme the error is only logged, and the page
                    // still closes below.
                    Log.e("ContentFragmentActivity", "no app store handles " + intent.getData());
                }
                // Finishes whether or not the market opened, so one tap always leaves the
                // promotion.
                finish();
            }
        };
        // The surrounding content and the picture share the listener, so a tap on either opens the
        // market.
        findViewById(R.id.content).setOnClickListener(openMarket);
        ImageView recommendIv = (ImageView) findViewById(R.id.recommendIv);
        recommendIv.setOnClickListener(openMarket);
        findViewById(R.id.closeBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Loads asynchronously and relies on ImageLoader having been initialized, as
        // GameApplication.onCreate does.
        ImageLoader.getInstance().displayImage(moreGameBean.getPic(), recommendIv);
    }
}
