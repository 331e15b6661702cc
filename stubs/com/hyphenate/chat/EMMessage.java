// Stand-in for the Hyphenate chat SDK/EaseUI, which can't be had here (its native library does not load); in-process.
package com.hyphenate.chat;

import java.util.concurrent.atomic.AtomicLong;

/** A single-chat message. The sent one and the delivered copy share the id. */
public class EMMessage {
    public enum Direct { SEND, RECEIVE }

    private static final AtomicLong ids = new AtomicLong(System.currentTimeMillis());
    private final String msgId;
    private final String from;
    private final String to;
    private final long msgTime;
    private final EMMessageBody body;
    private final Direct direct;
    volatile boolean unread;

    private EMMessage(String msgId, String from, String to, long msgTime, EMMessageBody body, Direct direct) {
        this.msgId = msgId;
        this.from = from;
        this.to = to;
        this.msgTime = msgTime;
        this.body = body;
        this.direct = direct;
    }

    /** A text message from the logged-in user to the given user. */
    public static EMMessage createTxtSendMessage(String content, String to) {
        return new EMMessage(String.valueOf(ids.incrementAndGet()), EMClient.getInstance().getCurrentUser(), to,
                System.currentTimeMillis(), new EMTextMessageBody(content), Direct.SEND);
    }

    /** The copy the recipient gets, unread. */
    EMMessage received() {
        EMMessage m = new EMMessage(msgId, from, to, msgTime, body, Direct.RECEIVE);
        m.unread = true;
        return m;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public Direct direct() {
        return direct;
    }

    public boolean isUnread() {
        return unread;
    }
}
