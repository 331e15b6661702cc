package com.zaltavan.aibanjinsheng.ui.funnel.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * Told by CustomItemTouchHelperCallback when a dragged row moves over another; returns whether the move was made.
 */
public interface OnItemTouchCallbackListener {

    /**
     * Return true only if the rows were actually swapped.
     */
    boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);
}
