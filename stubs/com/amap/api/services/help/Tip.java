// Stand-in for AMap search SDK's com.amap.api.services.help.Tip (the search server can't be had; see
// com.amap.api.services.Places): one input tip; district is province, city and district run together.
package com.amap.api.services.help;

import com.amap.api.services.Places;
import com.amap.api.services.core.LatLonPoint;

public class Tip {
    private final Places.Place place;

    Tip(Places.Place place) {
        this.place = place;
    }

    public String getName() {
        return place.name;
    }

    public String getDistrict() {
        return place.province + place.city + place.district;
    }

    public String getAddress() {
        return place.address;
    }

    public LatLonPoint getPoint() {
        return new LatLonPoint(place.lat, place.lon);
    }
}
