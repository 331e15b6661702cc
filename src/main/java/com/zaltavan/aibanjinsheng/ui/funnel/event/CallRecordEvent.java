/*
 * Carries a list of string-keyed maps; getMap and setMap read and replace the whole list
 * reference, and the constructor sets it first.
 */
package com.zaltavan.aibanjinsheng.ui.funnel.event;

import java.util.List;
import java.util.Map;

public class CallRecordEvent {
    private List<Map<String,Object>> maps;

    public List<Map<String, Object>> getMap() {
        return maps;
    }

    public void setMap(List<Map<String, Object>> map) {
        this.maps = map;
    }

    public CallRecordEvent(List<Map<String, Object>> map) {
        this.maps = map;
    }
}
