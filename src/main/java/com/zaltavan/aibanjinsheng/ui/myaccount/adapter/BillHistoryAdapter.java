/*
 * Shows payment orders in a RecyclerView, one item_bill_history row per order, filling title,
 * price, paid state and creation time from the order bean. The caller's list is stored as given,
 * not copied, so later changes to it appear once the adapter is notified.
 */
package com.zaltavan.aibanjinsheng.ui.myaccount.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.model.response.PaymentOrderResponse;
import com.zaltavan.aibanjinsheng.util.DateUtils;

import java.util.List;

/**
 * Payment order rows: package title, amount, paid state (status 1 paid) and order time.
 */
public class BillHistoryAdapter extends RecyclerView.Adapter<BillHistoryAdapter.ViewHolder> {

    Context mContext;
    List<PaymentOrderResponse.DataBean> dataBeans;

    public BillHistoryAdapter(Context context, List<PaymentOrderResponse.DataBean> list) {
        mContext = context;
        dataBeans = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_bill_history, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PaymentOrderResponse.DataBean dataBean = dataBeans.get(position);
        holder.tvTitle.setText(dataBean.getTitle());
        // The amount is shown as received, prefixed with the yuan sign; for example, money 30
        // becomes "¥30".
        holder.tvMoney.setText("¥" + dataBean.getMoney());
        // Any status other than 1, including 0 or unknown codes, is shown as unpaid.
        holder.tvStatus.setText(dataBean.getStatus() == 1 ? "已支付" : "未支付");
        // createtime is turned into text first so DateUtils.stringToDate can format it with the
        // minute-precision pattern.
        holder.tvTime.setText(DateUtils.stringToDate(dataBean.getCreatetime() + "", "yyyy-MM-dd HH:mm"));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        return dataBeans != null ? dataBeans.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvMoney;
        TextView tvStatus;
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_bill_title);
            tvMoney = view.findViewById(R.id.tv_bill_money);
            tvStatus = view.findViewById(R.id.tv_bill_status);
            tvTime = view.findViewById(R.id.tv_bill_time);
        }
    }
}
