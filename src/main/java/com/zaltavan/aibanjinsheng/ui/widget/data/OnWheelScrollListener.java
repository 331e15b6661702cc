package com.zaltavan.aibanjinsheng.ui.widget.data;

/**
 * Wheel scrolled listener interface.
 * <p>The onScrollingStarted() method is called when wheel view have just started
 * scrolling.
 * <p>The onScrollingFinished() method is called when wheel view just have ended
 * scrolling.
 */
public interface OnWheelScrollListener {
    /**
     * Callback method to be invoked when scrolling started.
     *
     * @param wheel the wheel view whose scrolling is started
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * Callback method to be invoked when scrolling ended.
     *
     * @param wheel the wheel view whose scrolling is ended
     */
    void onScrollingFinished(WheelView wheel);

}
