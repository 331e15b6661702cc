// Stand-in for AMap search SDK's com.amap.api.services.geocoder.RegeocodeAddress (the search server can't be
// had; see com.amap.api.services.Places).
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String formatAddress;
    private final String city;

    RegeocodeAddress(String formatAddress, String city) {
        this.formatAddress = formatAddress;
        this.city = city;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getCity() {
        return city;
    }
}
