// Stand-in for AMap location SDK's com.amap.api.location.AMapLocationListener (a device's position fix can't be
// had here; see AMapLocationClient).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
