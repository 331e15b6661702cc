/*
 * Wraps ItemTouchHelper so callers pass only an OnItemTouchCallbackListener, from which the
 * constructor builds the CustomItemTouchHelperCallback it hands to the superclass.
 */
package com.zaltavan.aibanjinsheng.ui.funnel.adapter;

import android.support.v7.widget.helper.ItemTouchHelper;

public class CustomItemTouchHelper extends ItemTouchHelper {
    private CustomItemTouchHelperCallback callback;

    public CustomItemTouchHelper(OnItemTouchCallbackListener onItemTouchCallbackListener) {
        super(new CustomItemTouchHelperCallback(onItemTouchCallbackListener));
    }
}
