/*
 * Renders category tabs from the caller's list. Each tab's selected state mirrors the item's
 * select flag, and a tap posts LotteryBuyerTypeEvent with that item on the shared event bus. The
 * adapter never changes the selection itself: whoever handles the event must update the flags and
 * notify the adapter before the highlight moves.
 */
package com.zaltavan.aibanjinsheng.ui.lotterybuyerpark.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ty.eventbus.bus.BusProvider;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.event.lotterybuyer.LotteryBuyerTypeEvent;
import com.zaltavan.aibanjinsheng.model.response.LotteryBuyerInfoTypeListResponse;

import java.util.List;

/**
 * Tab strip of the info park categories; a tap posts LotteryBuyerTypeEvent with the category.
 */
public class LotteryTypeAdapter extends RecyclerView.Adapter<LotteryTypeAdapter.ViewHolder> {

    private Context mContext;
    private List<LotteryBuyerInfoTypeListResponse.DataBean> mList;

    public LotteryTypeAdapter(Context context, List<LotteryBuyerInfoTypeListResponse.DataBean> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_topic_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final LotteryBuyerInfoTypeListResponse.DataBean bean = mList.get(position);
        holder.txtName.setText(bean.getName());
        // setSelected drives the text's selector state, so the highlight follows isSelect each
        // time the row is bound.
        holder.txtName.setSelected(bean.isSelect());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries the item bound at this position when the listener was set.
                BusProvider.getInstance().post(new LotteryBuyerTypeEvent(bean));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The size is read on each call, so it reflects changes the caller made before notifying.
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;

        ViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txt_topic_name);
        }
    }
}
