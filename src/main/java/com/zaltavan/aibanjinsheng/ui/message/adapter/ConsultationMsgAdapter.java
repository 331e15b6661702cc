/*
 * Lists consultation messages in a RecyclerView, one item_consultation_msg_layout row per bean,
 * showing the content, the created time and a dot for status 0. Tapping a row posts a
 * ClickMsgEvent on the shared bus with first argument 0, the row position and the message id. The
 * list is held by reference, so the owner changes it and then notifies the adapter.
 */
package com.zaltavan.aibanjinsheng.ui.message.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ty.eventbus.bus.BusProvider;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.event.ClickMsgEvent;
import com.zaltavan.aibanjinsheng.model.response.message.MsgConsultationResponse;
import com.zaltavan.aibanjinsheng.util.DateUtils;

import java.util.List;

public class ConsultationMsgAdapter extends RecyclerView.Adapter<ConsultationMsgAdapter.MsgViewHolder> {
    Context mContext;
    List<MsgConsultationResponse.DataBean.ListBean> dataBeanList;


    public ConsultationMsgAdapter(Context mContext, List<MsgConsultationResponse.DataBean.ListBean> list) {
        this.mContext = mContext;
        this.dataBeanList = list;
    }

    @Override
    @NonNull
    public MsgViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // Inflated with attachToRoot false: the RecyclerView attaches the row itself, and the
        // parent still supplies the layout params.
        return new MsgViewHolder(
                LayoutInflater.from(mContext)
                        .inflate(R.layout.item_consultation_msg_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MsgViewHolder holder, final int position) {
        final MsgConsultationResponse.DataBean.ListBean dataBean = dataBeanList.get(position);
        // Both branches set visibility because holders are reused; INVISIBLE keeps the dot's space
        // so the row text does not shift.
        if (dataBean.getStatus() == 0) {
            holder.viewMsgPoint.setVisibility(View.VISIBLE);
        } else {
            holder.viewMsgPoint.setVisibility(View.INVISIBLE);
        }
        holder.tvConsultationMsgName.setText(dataBean.getContent());
        // Createtime is turned into a string and formatted on a 24-hour clock.
        holder.tvConsultationTime.setText(DateUtils.stringToDate(dataBean.getCreatetime()
                + "", "yyyy-MM-dd HH:mm:ss"));
        holder.llMsgItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position and dataBean are the values captured when this row was bound; the id is
                // sent as a string, e.g. 57 becomes "57".
                BusProvider.getInstance().post(new ClickMsgEvent(0, position, dataBean.getId()+""));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return dataBeanList != null ? dataBeanList.size() : 0;
    }

    class MsgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_consultation_msg_name)
        TextView tvConsultationMsgName;
        @BindView(R.id.tv_consultation_time)
        TextView tvConsultationTime;
        @BindView(R.id.view_msg_point)
        View viewMsgPoint;
        @BindView(R.id.ll_msg_item)
        LinearLayout llMsgItem;

        MsgViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
