/*
 * A bus event holding a record start type string fixed at construction.
 */
package com.zaltavan.aibanjinsheng.ui.widget.record.event;

public class RecordStartEvent {
    private String type;

    public RecordStartEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
