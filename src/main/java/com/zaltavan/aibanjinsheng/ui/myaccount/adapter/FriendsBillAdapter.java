/*
 * Lists friend orders in a RecyclerView with item_friends_bill rows, each showing a nickname and a
 * creation time. The caller's list is used directly, and a null list gives an empty view.
 */
package com.zaltavan.aibanjinsheng.ui.myaccount.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.model.response.FriendOrderResponse;
import com.zaltavan.aibanjinsheng.util.DateUtils;

import java.util.List;

/**
 * Friend order rows: the member's nickname and the time of the request.
 */
public class FriendsBillAdapter extends RecyclerView.Adapter<FriendsBillAdapter.ViewHolder> {

    Context mContext;
    List<FriendOrderResponse.DataBean> dataBeans;

    public FriendsBillAdapter(Context context, List<FriendOrderResponse.DataBean> list) {
        mContext = context;
        dataBeans = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_friends_bill, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FriendOrderResponse.DataBean dataBean = dataBeans.get(position);
        holder.tvName.setText(dataBean.getNickname());
        // The createtime value is concatenated with "" to get the string DateUtils.stringToDate
        // expects, then formatted as year-month-day hour:minute.
        holder.tvTime.setText(DateUtils.stringToDate(dataBean.getCreatetime() + "", "yyyy-MM-dd HH:mm"));
    }

    @Override
    public int getItemCount() {
        return dataBeans != null ? dataBeans.size() : 0;
    }

    /**
     * Looks up its two text views once per created row, so rebinding on scroll reuses them without
     * further findViewById calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_bill_name);
            tvTime = view.findViewById(R.id.tv_bill_time);
        }
    }
}
