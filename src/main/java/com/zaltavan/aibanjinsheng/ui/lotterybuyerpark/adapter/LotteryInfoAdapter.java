/*
 * Lists articles in a RecyclerView. Each row shows the title, description and creation date of one
 * item, and a tap opens the detail screen for that item's id. The adapter keeps the caller's list
 * object rather than a copy, so the caller changes that list and then notifies the adapter.
 */
package com.zaltavan.aibanjinsheng.ui.lotterybuyerpark.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.model.response.LotteryBuyerInfoListResponse;
import com.zaltavan.aibanjinsheng.ui.util.AppNavigator;
import com.zaltavan.aibanjinsheng.util.DateUtils;

import java.util.List;

/**
 * Article rows of one info park category; a tap opens the article.
 */
public class LotteryInfoAdapter extends RecyclerView.Adapter<LotteryInfoAdapter.ViewHolder> {

    private Context mContext;
    /**
     * This is the list passed in; BuyStrategyFragment clears it and adds to it, then calls
     * notifyDataSetChanged.
     */
    private List<LotteryBuyerInfoListResponse.DataBean> mList;

    public LotteryInfoAdapter(Context context, List<LotteryBuyerInfoListResponse.DataBean> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_lottery_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final LotteryBuyerInfoListResponse.DataBean bean = mList.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvDesc.setText(bean.getDescription());
        // createtime is turned into a string, then DateUtils formats it with the yyyy-MM-dd
        // pattern.
        holder.tvTime.setText(DateUtils.stringToDate(bean.getCreatetime() + "", "yyyy-MM-dd"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bean is final, so each listener opens the article bound at that time; a recycled
                // row gets a new listener when it is bound again.
                new AppNavigator(mContext).gotoLotteryInfoDetailScreen(bean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvDesc;
        TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_info_title);
            tvDesc = itemView.findViewById(R.id.tv_info_desc);
            tvTime = itemView.findViewById(R.id.tv_info_time);
        }
    }
}
