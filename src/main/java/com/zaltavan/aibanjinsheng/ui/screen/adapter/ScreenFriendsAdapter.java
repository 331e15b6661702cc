/*
 * Feeds a RecyclerView with friend rows from a list of member records. onCreateViewHolder inflates
 * item_friend_layout, and the holder's constructor binds its views by id. onBindViewHolder then
 * fills name, city, avatar, sex icon and real-name icon from the record at that position. Tapping
 * the add button posts a MakeFriendEvent on the shared bus, and tapping the avatar opens that
 * member's personal center. The list is held by reference, so a caller that changes it must also
 * notify the adapter.
 */
package com.zaltavan.aibanjinsheng.ui.screen.adapter;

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
import com.zaltavan.aibanjinsheng.event.makefriend.MakeFriendEvent;
import com.zaltavan.aibanjinsheng.model.response.AllMemberResponse;
import com.zaltavan.aibanjinsheng.ui.util.AppNavigator;

import java.util.List;

/**
 * @desc: 筛选好友界面-好友列表
 */

public class ScreenFriendsAdapter extends RecyclerView.Adapter<ScreenFriendsAdapter.ViewHolder> {
    Context mContext;
    /**
     * The list may be null; getItemCount then reports zero rows and onBindViewHolder is never
     * called.
     */
    List<AllMemberResponse.DataBean> dataBeans;

    public ScreenFriendsAdapter(Context context,List<AllMemberResponse.DataBean> datas) {
        this.mContext = context;
        this.dataBeans=datas;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_friend_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The record is final so both click listeners below capture the bean for this row, not the
        // position.
        final AllMemberResponse.DataBean dataBean = dataBeans.get(position);

        holder.tvFriendName.setText(dataBean.getNickname());
        holder.tvCity.setText(dataBean.getCity());
        Glide.with(mContext).load(dataBean.getPhoto()).apply(RequestOptions.placeholderOf(R.mipmap.default_avatar)).into(holder.ivFriendHead);
        // Only the exact string "男" selects the man icon; any other value, including an empty
        // string, gets the woman icon.
        if (dataBean.getSex().equals("男")) {
            holder.ivFriendSex.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_sex_man));
        } else {
            holder.ivFriendSex.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_sex_woman));
        }
        //用户是否实名认证
        if(dataBean.getRealname()==0){
            // Value 0 shows icon_realname_no and 1 shows icon_realname; any other number, for
            // example 2, falls to icon_realname_no_under.
            holder.ivRealnameStatus.setBackgroundResource(R.mipmap.icon_realname_no);
        }else if(dataBean.getRealname()==1){
            holder.ivRealnameStatus.setBackgroundResource(R.mipmap.icon_realname);
        }else{
            holder.ivRealnameStatus.setBackgroundResource(R.mipmap.icon_realname_no_under);
        }

        // Listeners are set again on every bind, so a recycled holder posts the record it now
        // shows rather than the one it held before.
        holder.tvAddFriend.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter does not act on the request itself; whoever subscribes to
                // MakeFriendEvent on the bus receives the bean together with the value 1.
                BusProvider.getInstance().post(new MakeFriendEvent(dataBean, 1));
            }
        });

        holder.ivFriendHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding "" turns the id into the String the navigator expects, e.g. 42 becomes
                // "42".
                new AppNavigator(mContext).gotoPersonalCenterScreen(dataBean.getId() + "");
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataBeans!=null?dataBeans.size():0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_friend_head)
        ImageView ivFriendHead;
        @BindView(R.id.tv_friend_name)
        TextView tvFriendName;
        @BindView(R.id.iv_friend_sex)
        ImageView ivFriendSex;
        @BindView(R.id.tv_add_friend)
        TextView tvAddFriend;
        @BindView(R.id.tv_city)
        TextView tvCity;
        @BindView(R.id.iv_realname_status)
        ImageView ivRealnameStatus;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through ScreenFriendsAdapter$ViewHolder_ViewBinding; the
            // fields stay null until this runs.
            ButterKnife.bind(this, view);
        }
    }
}
