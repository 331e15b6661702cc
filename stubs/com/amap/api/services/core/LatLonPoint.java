// Stand-in for AMap search SDK's com.amap.api.services.core.LatLonPoint (the search server can't be had; see
// com.amap.api.services.Places): a GCJ-02 point, only the members the app calls.
package com.amap.api.services.core;

public class LatLonPoint {
    private double latitude;
    private double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
