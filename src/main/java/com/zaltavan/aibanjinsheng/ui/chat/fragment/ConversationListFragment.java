/*
 * Puts every conversation from the chat client into the shared map, then lists the ids of those
 * that have a last message, newest first.
 */
package com.zaltavan.aibanjinsheng.ui.chat.fragment;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.zaltavan.aibanjinsheng.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 聊天记录: the user's conversations, newest last message first.
 */
public class ConversationListFragment extends ChatUserListFragment {

    @Override
    protected int emptyText() {
        return R.string.chat_no_conversation;
    }

    @Override
    protected void load() {
        // The whole map is kept so the adapter can look up each row; conversations without a last
        // message stay in the map but get no row.
        conversations.putAll(EMClient.getInstance().chatManager().getAllConversations());
        List<EMConversation> list = new ArrayList<>();
        for (EMConversation c : conversations.values()) {
            // Filtering first keeps the comparator from calling getMsgTime on a null last message.
            if (c.getLastMessage() != null) {
                list.add(c);
            }
        }
        Collections.sort(list, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation a, EMConversation b) {
                // b before a sorts descending: last-message times 200 and 100 give the 200
                // conversation first; Long.compare avoids the overflow a subtraction could hit.
                return Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime());
            }
        });
        for (EMConversation c : list) {
            userIds.add(c.conversationId());
        }
    }
}
