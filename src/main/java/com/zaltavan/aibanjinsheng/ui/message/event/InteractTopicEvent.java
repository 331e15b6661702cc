package com.zaltavan.aibanjinsheng.ui.message.event;

/**
 * A tab (topic) was chosen; type tells which screen's tab bar posted it.
 */
public class InteractTopicEvent {
    /**
     * Identifies the posting tab bar (4 is the message centre). Subscribers must check it, because
     * every screen's tabs post this same class.
     */
    private int type;
    private String topicID;
    private String topicName;

    public InteractTopicEvent(int type, String topicID, String topicName) {
        this.type = type;
        this.topicID = topicID;
        this.topicName = topicName;
    }

    public int getType() { return type; }
    public String getTopicID() { return topicID; }
    public String getTopicName() { return topicName; }
}
