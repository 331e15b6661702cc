package com.zaltavan.aibanjinsheng.ui.map.util;

import com.amap.api.services.core.LatLonPoint;

/**
 * A place: name, address, city and its point (GCJ-02); passed between the map screens as Gson JSON.
 */
public class PoiBean {
    private String title;
    private String address;
    private String city;
    /**
     * Any field may be null, since Gson leaves absent keys unset. The point is GCJ-02, as the map
     * uses.
     */
    private LatLonPoint point;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public void setPoint(LatLonPoint point) {
        this.point = point;
    }
}
