/*
 * Binds a list of user ids to rows, looking up each row's name and avatar through
 * DemoHelper.getUserInfo and its last message, time and unread count in a conversation map keyed
 * by the same id. Both collections are held by reference, so the owner changes them in place and
 * then notifies the adapter. Tapping a row starts ChatActivity with that row's id and chat type 1.
 */
package com.zaltavan.aibanjinsheng.ui.chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.ui.chat.ChatActivity;
import com.zaltavan.aibanjinsheng.ui.chat.utils.DemoHelper;
import com.zaltavan.aibanjinsheng.util.DateUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Rows of chat users (nick and avatar where known, else the id), with the last message, its time and the unread
 * count when there is a conversation; a tap opens the chat.
 */
public class ChatUserAdapter extends RecyclerView.Adapter<ChatUserAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Row order is the order of this list; it is the caller's list, not a copy.
     */
    private final List<String> mUserIds;
    /**
     * An id missing from this map gets a row with no message, time or unread badge.
     */
    private final Map<String, EMConversation> mConversations;

    public ChatUserAdapter(Context context, List<String> userIds, Map<String, EMConversation> conversations) {
        mContext = context;
        mUserIds = userIds;
        mConversations = conversations;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_user, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String userId = mUserIds.get(position);
        EaseUser user = DemoHelper.getInstance().getUserInfo(userId);
        // getUserInfo returns a bare user rather than null for an unknown id, so a null or empty
        // nickname falls back to showing the id itself.
        holder.tvName.setText(TextUtils.isEmpty(user.getNickname()) ? userId : user.getNickname());
        Glide.with(mContext).load(user.getAvatar()).apply(RequestOptions.placeholderOf(R.mipmap.default_avatar)).into(holder.ivAvatar);
        EMConversation conversation = mConversations.get(userId);
        EMMessage last = conversation == null ? null : conversation.getLastMessage();
        // Visibility is set on every bind because holders are recycled; without it a row with no
        // message could keep the previous row's text showing.
        holder.tvMessage.setVisibility(last == null ? View.GONE : View.VISIBLE);
        holder.tvTime.setVisibility(last == null ? View.GONE : View.VISIBLE);
        if (last != null) {
            // Reads the body as a text body; the cast holds only when the last message is a text
            // message.
            holder.tvMessage.setText(((EMTextMessageBody) last.getBody()).getMessage());
            holder.tvTime.setText(DateUtils.formatToString(new Date(last.getMsgTime())));
        }
        // No conversation counts as 0 unread, and the badge hides at 0 while its text is still
        // set.
        int unread = conversation == null ? 0 : conversation.getUnreadMsgCount();
        holder.tvUnread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        holder.tvUnread.setText(String.valueOf(unread));
        // A new listener is attached on each bind and captures this position's userId, so a
        // recycled holder opens the right chat.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ChatActivity.class);
                intent.putExtra("userId", userId);
                intent.putExtra("chatType", 1);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mUserIds.size();
    }

    /**
     * Looks up the five row views once per inflated row; later binds reuse them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvName;
        TextView tvMessage;
        TextView tvTime;
        TextView tvUnread;

        ViewHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvName = itemView.findViewById(R.id.tv_name);
            tvMessage = itemView.findViewById(R.id.tv_message);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvUnread = itemView.findViewById(R.id.tv_unread);
        }
    }
}
