package com.zaltavan.aibanjinsheng.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout that tells its listener when its size changes after the first layout (the keyboard going away).
 */
public class NoTouchLinearLayout extends LinearLayout {

    public interface OnResizeListener {
        void OnResize();
    }

    private OnResizeListener mListener;

    public NoTouchLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnResizeListener(OnResizeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // oldh > 0 skips the first layout from zero height; only growth notifies, so shrinking
        // never calls the listener.
        if (oldh > 0 && h > oldh && mListener != null) {
            mListener.OnResize();
        }
    }
}
