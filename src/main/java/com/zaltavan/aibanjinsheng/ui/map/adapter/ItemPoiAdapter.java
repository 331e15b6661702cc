/*
 * Shows PoiBean places in a RecyclerView and turns a tap on a row into an event on the shared bus.
 * Each event is tagged with the type string given at construction, so listeners can tell which
 * screen's list it came from. The adapter keeps the caller's list object rather than a copy, so
 * the caller changes its contents and must notify the adapter itself.
 */
package com.zaltavan.aibanjinsheng.ui.map.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ty.eventbus.bus.BusProvider;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.ui.map.event.LocationClickEvent;
import com.zaltavan.aibanjinsheng.ui.map.util.PoiBean;

import java.util.List;

/**
 * Rows of places (name over address); a tap posts a LocationClickEvent with the list's type.
 */
public class ItemPoiAdapter extends RecyclerView.Adapter<ItemPoiAdapter.ViewHolder> {

    private final Context mContext;
    private final List<PoiBean> mList;
    private final String mType;

    public ItemPoiAdapter(Context context, List<PoiBean> list, String type) {
        mContext = context;
        mList = list;
        mType = type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_poi, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Captured as final so the click posts this binding's bean; a recycled row gets a fresh
        // listener on its next bind.
        final PoiBean bean = mList.get(position);
        holder.txtTitle.setText(bean.getTitle());
        holder.txtAddress.setText(bean.getAddress());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.getInstance().post(new LocationClickEvent(mType, bean));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;
        TextView txtAddress;

        ViewHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txt_poi_title);
            txtAddress = itemView.findViewById(R.id.txt_poi_address);
        }
    }
}
