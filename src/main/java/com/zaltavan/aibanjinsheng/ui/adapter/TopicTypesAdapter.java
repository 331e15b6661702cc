/*
 * The adapter holds the caller's list by reference and reads it on every bind. The owner therefore
 * changes isSelect or hava_new in that same list and then notifies the adapter. A tap only posts
 * the event and changes nothing here. mEventType is fixed at construction and copied into every
 * posted event.
 */
package com.zaltavan.aibanjinsheng.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ty.eventbus.bus.BusProvider;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.model.response.TopicListResponse;
import com.zaltavan.aibanjinsheng.ui.message.event.InteractTopicEvent;

import java.util.List;

/**
 * Tab strip of topics: shows each topic's name, marks the selected one and the ones with news (hava_new "1"),
 * and posts an InteractTopicEvent of its own type when a tab is tapped.
 */
public class TopicTypesAdapter extends RecyclerView.Adapter<TopicTypesAdapter.ViewHolder> {

    private final Context mContext;
    private final List<TopicListResponse.TopicListBean> mList;
    private final int mEventType;

    public TopicTypesAdapter(Context context, List<TopicListResponse.TopicListBean> list, int eventType) {
        mContext = context;
        mList = list;
        mEventType = eventType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_topic_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final TopicListResponse.TopicListBean bean = mList.get(position);
        holder.txtName.setText(bean.getTopic_name());
        // setSelected runs on every bind, so a recycled view is reset to this row's flag instead
        // of keeping the previous row's state.
        holder.txtName.setSelected(bean.isSelect());
        // INVISIBLE rather than GONE keeps the dot's space, so the row's width does not change
        // with the news flag.
        holder.viewPoint.setVisibility(TopicListResponse.HAVE_NEW.equals(bean.getHava_new()) ? View.VISIBLE : View.INVISIBLE);
        // A new listener is created on each bind and captures this row's bean, so a recycled
        // holder posts the topic it now shows, not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.getInstance().post(new InteractTopicEvent(mEventType, bean.getTopic_id(), bean.getTopic_name()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no tabs, and onBindViewHolder is only called for positions below this
        // count.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;
        View viewPoint;

        ViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txt_topic_name);
            viewPoint = itemView.findViewById(R.id.view_topic_point);
        }
    }
}
