/*
 * Carries a chosen map point and a string type tag to subscribers; both are set in the constructor
 * and can be replaced through the setters.
 */
package com.zaltavan.aibanjinsheng.event;

import com.zaltavan.aibanjinsheng.ui.map.util.PoiBean;

public class LocationUpdateEvent
{
    private PoiBean poiBean;
    private String type;

    public PoiBean getPoiBean()
    {
        return poiBean;
    }

    public void setPoiBean(PoiBean poiBean)
    {
        this.poiBean = poiBean;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public LocationUpdateEvent(PoiBean poiBean, String type)
    {

        this.poiBean = poiBean;
        this.type = type;
    }
}
