package com.zaltavan.aibanjinsheng.event;

/**
 * A message row was tapped: type 0 consultation, 1 system; index is the row, id the message id.
 */
public class ClickMsgEvent {
    private int type;
    private int index;
    private String id;

    /**
     * Fields are set only here, so one posted event reads the same for every subscriber.
     */
    public ClickMsgEvent(int type, int index, String id) {
        this.type = type;
        this.index = index;
        this.id = id;
    }

    public int getType() { return type; }
    public int getIndex() { return index; }
    public String getId() { return id; }
}
