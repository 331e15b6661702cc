package com.zaltavan.aibanjinsheng.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be turned off; the pages are then changed only by the tab strip.
 */
public class SetTouchScrollViewPager extends ViewPager {

    /**
     * True by default, so the pager swipes until setScanScroll(false).
     */
    private boolean scanScroll = true;

    public SetTouchScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean scanScroll) {
        this.scanScroll = scanScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With swiping off, touches are neither handled nor intercepted and reach the page's
        // children; setCurrentItem still changes pages.
        return scanScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scanScroll && super.onInterceptTouchEvent(ev);
    }
}
