// Stand-in for the Hyphenate chat SDK/EaseUI, which can't be had here (its native library does not load); in-process.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** The logged-in user's conversations, kept on the in-process server. */
public class EMChatManager {

    /** Conversations live in memory; nothing to load. */
    public void loadAllConversations() {
    }

    /** The conversation with the given user, or null when there is none yet. */
    public EMConversation getConversation(String id) {
        synchronized (EMClient.LOCK) {
            Map<String, EMConversation> map = EMClient.conversations.get(EMClient.getInstance().getCurrentUser());
            return map == null ? null : map.get(id);
        }
    }

    /** Conversation id -> conversation, for the logged-in user (a copy). */
    public Map<String, EMConversation> getAllConversations() {
        synchronized (EMClient.LOCK) {
            Map<String, EMConversation> map = EMClient.conversations.get(EMClient.getInstance().getCurrentUser());
            return map == null ? new HashMap<String, EMConversation>() : new LinkedHashMap<String, EMConversation>(map);
        }
    }

    /**
     * Stores the message in the sender's conversation with the recipient and delivers an unread
     * copy into the recipient's conversation with the sender. Without a login nothing is sent; a
     * recipient without an account gets nothing.
     */
    public void sendMessage(EMMessage message) {
        String from = message.getFrom();
        synchronized (EMClient.LOCK) {
            if (from.isEmpty() || !from.equals(EMClient.getInstance().getCurrentUser())) {
                return;
            }
            EMClient.conversation(from, message.getTo()).add(message);
            if (EMClient.accounts.containsKey(message.getTo())) {
                EMClient.conversation(message.getTo(), from).add(message.received());
            }
        }
    }
}
