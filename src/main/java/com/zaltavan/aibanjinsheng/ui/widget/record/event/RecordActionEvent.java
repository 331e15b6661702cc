/*
 * A bus event carrying a record action type string fixed at construction.
 */
package com.zaltavan.aibanjinsheng.ui.widget.record.event;

public class RecordActionEvent {
    private String type;

    public RecordActionEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
