/*
 * Shows a flat list of FilterItem rows with a layout chosen by each item's type: 1 group, 2
 * category, anything else leaf. Only type 3 rows get an action label and handlers: a tap posts an
 * UpdateListEvent carrying the item on the bus, and a long press hands the item and its holder to
 * the listener. The list is held by reference, and a null list gives no rows.
 */
package com.zaltavan.aibanjinsheng.ui.funnel.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ty.eventbus.bus.BusProvider;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.model.FilterItem;
import com.zaltavan.aibanjinsheng.ui.funnel.event.UpdateListEvent;

import java.util.List;

/**
 * Flat rows of the filter tree, one view type per FilterItem.type (1 group, 2 category, 3 leaf). Tapping a leaf posts
 * UpdateListEvent (follow / unfollow); a long press on a leaf goes to the listener, which may start a drag.
 */
public class FilterItemAdapter extends RecyclerView.Adapter<FilterItemAdapter.ViewHolder> {

    public interface OnItemLongPressed {
        void onItemLongPressed(FilterItem item, RecyclerView.ViewHolder viewHolder);
    }

    private Context mContext;
    private List<FilterItem> mList;
    private OnItemLongPressed mListener;

    public FilterItemAdapter(Context context, List<FilterItem> list, OnItemLongPressed listener) {
        mContext = context;
        mList = list;
        mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The item type doubles as the view type, so a recycled holder always has the layout that
        // matches its row.
        return mList.get(position).getType();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 gives the group layout, 2 the category layout, and any other value, such as 3 or
        // 5, the leaf layout.
        int layout = viewType == 1 ? R.layout.item_filter_group
                : viewType == 2 ? R.layout.item_filter_category : R.layout.item_filter_leaf;
        return new ViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final FilterItem item = mList.get(position);
        holder.txtName.setText(item.getName());
        // Only type 3 goes on; a type 5 row gets the leaf layout but no label or handlers.
        if (item.getType() != 3) {
            return;
        }
        // The label names what a tap will do: 取消关注 when the item is already selected, 关注 when it
        // is not.
        holder.txtAction.setText(item.isSelected() ? "取消关注" : "关注");
        // Set on every bind, so a recycled leaf holder always acts on its current item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries the tapped item so that its subscriber knows which leaf to
                // update.
                BusProvider.getInstance().post(new UpdateListEvent(item));
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // mListener must not be null, since it is called without a check.
                mListener.onItemLongPressed(item, holder);
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than throwing.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;
        TextView txtAction;

        ViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txt_filter_name);
            txtAction = itemView.findViewById(R.id.txt_filter_action);
        }
    }
}
