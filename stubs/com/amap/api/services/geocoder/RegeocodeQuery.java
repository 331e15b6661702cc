// Stand-in for AMap search SDK's com.amap.api.services.geocoder.RegeocodeQuery (the search server can't be had;
// see com.amap.api.services.Places): a point to find the address of.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    final LatLonPoint point;

    /** point, radius in metres, coordinate type (GeocodeSearch.AMAP). */
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
    }
}
