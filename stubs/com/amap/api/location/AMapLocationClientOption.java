// Stand-in for AMap location SDK's com.amap.api.location.AMapLocationClientOption (a device's position fix can't
// be had here; see AMapLocationClient): the mode changes nothing.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }
}
