/*
 * Lists purchasable packages, each row showing title, member count and price, and marks a row
 * selected from the bean's own isSelect flag. Selection never changes here: a tap only posts a
 * SelectPackageEvent on the event bus. For the highlight to move, whoever handles the event has to
 * update the isSelect values and notify the adapter.
 */
package com.zaltavan.aibanjinsheng.ui.myaccount.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ty.eventbus.bus.BusProvider;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.model.response.PackageListResponse;
import com.zaltavan.aibanjinsheng.ui.myaccount.event.SelectPackageEvent;

import java.util.List;

/**
 * Package rows; the row whose isSelect is "1" is shown selected, and a tap posts SelectPackageEvent.
 */
public class PackageAdapter extends RecyclerView.Adapter<PackageAdapter.ViewHolder> {

    Context mContext;
    List<PackageListResponse.DataBean> dataBeans;

    public PackageAdapter(Context context, List<PackageListResponse.DataBean> list) {
        mContext = context;
        dataBeans = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_package, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final PackageListResponse.DataBean dataBean = dataBeans.get(position);
        holder.tvTitle.setText(dataBean.getTitle());
        // The count gets the 位 suffix; for example, num 5 shows as "5位".
        holder.tvNum.setText(dataBean.getNum() + "位");
        holder.tvMoney.setText("¥" + dataBean.getMoney());
        // Calling equals on the literal "1" keeps a null isSelect from throwing; null simply
        // counts as unselected.
        holder.itemView.setSelected("1".equals(dataBean.getIsSelect()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time travels with the bean, so a handler that
                // indexes the list assumes the list has not changed between bind and tap.
                BusProvider.getInstance().post(new SelectPackageEvent(dataBean, position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeans != null ? dataBeans.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvNum;
        TextView tvMoney;

        ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_package_title);
            tvNum = view.findViewById(R.id.tv_package_num);
            tvMoney = view.findViewById(R.id.tv_package_money);
        }
    }
}
