/*
 * Ties its own children to a ViewPager both ways: setViewPager gives each child a click listener
 * that sets the pager's page, and adds a page listener that marks the matching child selected,
 * then hands every event to the optional delegate. Tabs and pages are matched only by child index,
 * so child i stands for page i.
 */
package org.cocos2dx.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A strip of tabs for a ViewPager. The tabs are the strip's children, as the layout declares
 * them, one per page: a tap on a tab selects its page, and the selected page's tab is selected.
 */
public class PagerSlidingTabStrip extends LinearLayout {

    /**
     * Null until setOnPageChangeListener is called; it is read when each event arrives, so it may
     * be set before or after setViewPager.
     */
    private ViewPager.OnPageChangeListener delegatePageListener;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Binds only the children present now, so the tabs must already be inflated; each call adds
     * another listener to the pager.
     */
    public void setViewPager(final ViewPager pager) {
        for (int i = 0; i < getChildCount(); i++) {
            // A final copy of i for the listener to capture; each tab keeps its own page number.
            final int position = i;
            getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
        }
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (delegatePageListener != null) {
                    delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The tab is updated before the delegate hears of it, so the delegate sees the new
                // selection.
                selectTab(position);
                if (delegatePageListener != null) {
                    delegatePageListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (delegatePageListener != null) {
                    delegatePageListener.onPageScrollStateChanged(state);
                }
            }
        });
        // Adding the listener does not report the current page, so the starting tab is marked
        // here.
        selectTab(pager.getCurrentItem());
    }

    /**
     * The listener that every page event of the pager is handed on to.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    private void selectTab(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // Exactly one child ends up selected; a position with no tab, such as 4 with three
            // tabs, leaves none selected.
            getChildAt(i).setSelected(i == position);
        }
    }
}
