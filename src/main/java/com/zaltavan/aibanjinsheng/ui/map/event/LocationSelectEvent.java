/*
 * Same shape as LocationClickEvent: a type string and a PoiBean fixed at construction and exposed
 * through getters, with no other logic.
 */
package com.zaltavan.aibanjinsheng.ui.map.event;

import com.zaltavan.aibanjinsheng.ui.map.util.PoiBean;

public class LocationSelectEvent {

    private PoiBean poiBean;
    private String type;

    public LocationSelectEvent(String type, PoiBean poiBean) {
        this.type = type;
        this.poiBean = poiBean;
    }

    public PoiBean getPoiBean() {
        return poiBean;
    }

    public String getType() {
        return type;
    }
}
