/*
 * A bus event carrying a recording's URL and a type string, both fixed at construction and read
 * only through getters.
 */
package com.zaltavan.aibanjinsheng.ui.widget.record.event;

public class RecordStopEvent {
    private String recordURL;
    private String type;

    public RecordStopEvent(String recordURL,String type) {
        this.recordURL = recordURL;
        this.type=type;
    }

    public String getRecordURL() {
        return recordURL;
    }

    public String getType() {
        return type;
    }
}
