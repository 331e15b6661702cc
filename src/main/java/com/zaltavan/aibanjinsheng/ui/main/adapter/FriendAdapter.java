/*
 * Shows a list of member records as rows with avatar, name, city, sex icon, real-name badge and an
 * add-friend button. The adapter reads the caller's list in place, so the caller changes that list
 * and then notifies the adapter. Taps are not handled here. The avatar posts a FriendsInfoEvent
 * and the add button posts a MakeFriendEvent on the shared bus, each carrying that row's record.
 */
package com.zaltavan.aibanjinsheng.ui.main.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ty.eventbus.bus.BusProvider;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.event.makefriend.FriendsInfoEvent;
import com.zaltavan.aibanjinsheng.event.makefriend.MakeFriendEvent;
import com.zaltavan.aibanjinsheng.model.response.AllMemberResponse;

import java.util.List;

public class FriendAdapter extends RecyclerView.Adapter<FriendAdapter.ViewHolder> {

    Context mContext;
    List<AllMemberResponse.DataBean> dataBeans;
    /**
     * Copied into each FriendsInfoEvent; MakeFriendEvent gets a fixed 0 instead.
     */
    private int type=0;

    public FriendAdapter(Context context, List<AllMemberResponse.DataBean> list,int type) {
        this.mContext = context;
        dataBeans = list;
        this.type=type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_friend_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Listeners and icons are set on every bind because holders are reused. The final dataBean
        // ties each listener to the row bound last, not to the first row that holder showed.
        final AllMemberResponse.DataBean dataBean = dataBeans.get(position);
        holder.tvFriendName.setText(dataBean.getNickname());
        holder.tvCity.setText(dataBean.getCity());
        // The default avatar shows while the photo loads.
        Glide.with(mContext).load(dataBean.getPhoto()).apply(RequestOptions.placeholderOf(R.mipmap.default_avatar)).into(holder.ivFriendHead);
        holder.ivFriendHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.getInstance().post(new FriendsInfoEvent(dataBean,type));
            }
        });
        // A null sex shows no icon.
        if (dataBean.getSex() == null) {
            holder.ivFriendSex.setImageDrawable(null);
        } else {
            // Only the exact string "男" picks the man icon; any other non-null value gets the
            // woman icon.
            if (dataBean.getSex().equals("男")) {
                holder.ivFriendSex.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_sex_man));
            } else {
                holder.ivFriendSex.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_sex_woman));
            }
        }
        // 0 picks icon_realname_no, 1 picks icon_realname, and any other value, for example 2 or
        // -1, picks icon_realname_no_under. The badge is set as the background, not as the image.
        if(dataBean.getRealname()==0){
            holder.ivRealnameStatus.setBackgroundResource(R.mipmap.icon_realname_no);
        }else if(dataBean.getRealname()==1){
            holder.ivRealnameStatus.setBackgroundResource(R.mipmap.icon_realname);
        }else{
            holder.ivRealnameStatus.setBackgroundResource(R.mipmap.icon_realname_no_under);
        }
        holder.tvAddFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusProvider.getInstance().post(new MakeFriendEvent(dataBean, 0));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return dataBeans != null ? dataBeans.size() : 0;
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_friend_head)
        ImageView ivFriendHead;
        @BindView(R.id.tv_friend_name)
        TextView tvFriendName;
        @BindView(R.id.iv_friend_sex)
        ImageView ivFriendSex;
        @BindView(R.id.iv_realname_status)
        ImageView ivRealnameStatus;
        @BindView(R.id.tv_add_friend)
        TextView tvAddFriend;
        @BindView(R.id.tv_city)
        TextView tvCity;

        ViewHolder(View view) {
            super(view);
            // Fills the six annotated fields through FriendAdapter$ViewHolder_ViewBinding, so they
            // are usable as soon as the constructor returns.
            ButterKnife.bind(this, view);

        }
    }
}
