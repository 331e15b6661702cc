// Stand-in for AMap search SDK's com.amap.api.services.core.PoiItem (the search server can't be had; see
// com.amap.api.services.Places): one place of a POI search answer.
package com.amap.api.services.core;

import com.amap.api.services.Places;

public class PoiItem {
    private final Places.Place place;

    public PoiItem(Places.Place place) {
        this.place = place;
    }

    public String getTitle() {
        return place.name;
    }

    public String getSnippet() {
        return place.address;
    }

    public String getProvinceName() {
        return place.province;
    }

    public String getCityName() {
        return place.city;
    }

    public String getAdName() {
        return place.district;
    }

    public LatLonPoint getLatLonPoint() {
        return new LatLonPoint(place.lat, place.lon);
    }
}
