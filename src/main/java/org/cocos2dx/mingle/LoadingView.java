/*
 * Builds its spinner and label in code, so it needs no layout file and works in XML through the
 * two-argument constructor.
 */
package org.cocos2dx.mingle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows that something is loading: a spinner and a line of text.
 */
public class LoadingView extends LinearLayout {

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Vertical and centred, so the spinner sits above the label in the middle of the view.
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        addView(new ProgressBar(context));
        TextView textView = new TextView(context);
        textView.setText("加载中…");
        addView(textView);
    }
}
