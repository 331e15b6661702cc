/*
 * An ItemTouchHelper callback that allows dragging up and down only, with no swipe directions.
 * Drags do not start on a long press, so the screen has to start each drag itself through
 * ItemTouchHelper.startDrag. Each move over another row is handed to the listener, whose return
 * value says whether the move was made.
 */
package com.zaltavan.aibanjinsheng.ui.funnel.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Vertical drag only, started by the screen on a long press (startDrag); moves are decided by the listener. No swipe.
 */
public class CustomItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private OnItemTouchCallbackListener mListener;

    public CustomItemTouchHelperCallback(OnItemTouchCallbackListener listener) {
        mListener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Swipe flags are 0, so onSwiped is never reached by a gesture.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // The listener must not be null; it gets every move while a drag is in progress.
        return mListener.onMove(recyclerView, viewHolder, target);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Turned off so that FilterItemAdapter's own long-press handler decides which rows may
        // start a drag.
        return false;
    }
}
