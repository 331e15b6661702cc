// Stand-in for AMap search SDK's com.amap.api.services.geocoder.RegeocodeResult (the search server can't be
// had; see com.amap.api.services.Places).
package com.amap.api.services.geocoder;

public class RegeocodeResult {
    private final RegeocodeAddress address;

    RegeocodeResult(RegeocodeAddress address) {
        this.address = address;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
