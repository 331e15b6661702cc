// Stand-in for AMap search SDK's com.amap.api.services.geocoder.GeocodeSearch (the search server can't be had;
// see com.amap.api.services.Places). Reverse geocoding answers with code 1000 on the main thread: the address
// and city of the place nearest to the point.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.Places;
import com.amap.api.services.core.LatLonPoint;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        final LatLonPoint point = query.point;
        final OnGeocodeSearchListener l = listener;
        Places.answer(new Runnable() {
            @Override
            public void run() {
                Places.Place p = Places.byDistance(point.getLatitude(), point.getLongitude()).get(0);
                l.onRegeocodeSearched(new RegeocodeResult(new RegeocodeAddress(p.province + p.city + p.district + p.address, p.city)), 1000);
            }
        });
    }
}
