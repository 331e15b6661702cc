package com.zaltavan.aibanjinsheng.ui.widget.data;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The wheel the listeners of this package name; nothing in the app shows one.
 */
public class WheelView extends View {

    /**
     * Draws nothing and handles no touch beyond plain View.
     */
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
