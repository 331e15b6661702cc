/*
 * On creation the activity titles itself with the contact's nickname, or with the raw userId when
 * the nickname is empty, and wires up the send button. Each onResume reloads the whole
 * conversation from the chat client. Sending trims the text, hands a new text message to the chat
 * manager, clears the box and reloads. MessageAdapter shares the messages list by reference, so
 * refresh changes it in place and notifies rather than building a new list.
 */
package com.zaltavan.aibanjinsheng.ui.chat;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.EaseUser;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.ui.BaseActivity;
import com.zaltavan.aibanjinsheng.ui.chat.utils.DemoHelper;
import com.zaltavan.aibanjinsheng.util.DateUtils;
import com.zaltavan.aibanjinsheng.util.MyToast;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One-to-one chat with the user in extra "userId" ("chatType" is 1, single chat): the messages, a text box and send.
 */
public class ChatActivity extends BaseActivity {

    private String userId;
    private RecyclerView rvMessages;
    private EditText etMessage;
    /**
     * The list is final and handed to the adapter once, so it must be refilled, never reassigned.
     */
    private final List<EMMessage> messages = new ArrayList<>();
    private MessageAdapter adapter;

    @Override
    public int getLayoutID() {
        return R.layout.activity_chat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getIntent().getStringExtra("userId");
        EaseUser user = DemoHelper.getInstance().getUserInfo(userId);
        // A null nickname and an empty one both fall back to userId, because TextUtils.isEmpty
        // treats them alike.
        setTitle(TextUtils.isEmpty(user.getNickname()) ? userId : user.getNickname());
        rvMessages = findViewById(R.id.rv_messages);
        etMessage = findViewById(R.id.et_message);
        rvMessages.setLayoutManager(new LinearLayoutManager(this));
        rvMessages.setAdapter(adapter = new MessageAdapter(this, messages));
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also picks up messages added while the screen was away and
        // marks them read.
        refresh();
    }

    private void send() {
        String content = etMessage.getText().toString().trim();
        // The check runs after trim, so text made only of spaces counts as empty and nothing is
        // sent.
        if (content.isEmpty()) {
            MyToast.showShort(getString(R.string.chat_message_empty));
            return;
        }
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(content, userId));
        etMessage.setText("");
        // Reloading right away shows the conversation's current messages without waiting for the
        // next onResume.
        refresh();
    }

    /** Shows the conversation's messages and marks them read. */
    private void refresh() {
        messages.clear();
        // When no conversation exists yet, as in a first chat, the list stays empty and the
        // adapter shows no rows.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(userId);
        if (conversation != null) {
            messages.addAll(conversation.getAllMessages());
            conversation.markAllMessagesAsRead();
        }
        adapter.notifyDataSetChanged();
        // Scrolls to the newest row; with 5 messages the target is position 4, and an empty list
        // is skipped because it has nothing to scroll to.
        if (!messages.isEmpty()) {
            rvMessages.scrollToPosition(messages.size() - 1);
        }
    }

    /** Rows of messages: sent ones on the right, received ones on the left. */
    static class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {
        private final Context mContext;
        private final List<EMMessage> mList;

        MessageAdapter(Context context, List<EMMessage> list) {
            mContext = context;
            mList = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_message, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            EMMessage message = mList.get(position);
            // direct() separates sent from received messages: sent rows align END with a blue
            // background and white text, received rows align START with a white background and
            // dark gray text.
            boolean sent = message.direct() == EMMessage.Direct.SEND;
            ((LinearLayout) holder.itemView).setGravity(sent ? Gravity.END : Gravity.START);
            holder.tvTime.setText(DateUtils.formatToString(new Date(message.getMsgTime())));
            // Every message is read as text, so this cast expects each body to be an
            // EMTextMessageBody.
            holder.tvContent.setText(((EMTextMessageBody) message.getBody()).getMessage());
            holder.tvContent.setBackgroundResource(sent ? R.color.nav_blue_color : R.color.white);
            holder.tvContent.setTextColor(mContext.getResources().getColor(sent ? R.color.white : R.color.dark_gray));
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvTime;
            TextView tvContent;

            ViewHolder(View itemView) {
                super(itemView);
                tvTime = itemView.findViewById(R.id.tv_time);
                tvContent = itemView.findViewById(R.id.tv_content);
            }
        }
    }
}
