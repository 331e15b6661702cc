// Stand-in for AMap location SDK's com.amap.api.location.AMapLocationClient: a device's position fix can't be had
// here. startLocation answers once, on the main thread, with Android's last known fix (GPS provider, else network;
// a test sets it through Robolectric's ShadowLocationManager), turned from WGS-84 into GCJ-02 as AMap's fixes are,
// with the city of the nearest place in com/amap/api/services/places.json; without a fix, error 12 (no permission)
// or 13 (no fix).
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.amap.api.maps2d.CoordinateConverter;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.Places;

public class AMapLocationClient {
    private final Context context;
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        started = true;
        Places.answer(new Runnable() {
            @Override
            public void run() {
                if (started && listener != null) {
                    listener.onLocationChanged(fix());
                }
            }
        });
    }

    private AMapLocation fix() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last;
        try {
            last = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last == null) {
                last = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            AMapLocation failed = new AMapLocation(new Location("lbs"));
            failed.setErrorCode(12);
            failed.setErrorInfo("缺少定位权限");
            return failed;
        }
        if (last == null) {
            AMapLocation failed = new AMapLocation(new Location("lbs"));
            failed.setErrorCode(13);
            failed.setErrorInfo("定位失败");
            return failed;
        }
        AMapLocation location = new AMapLocation(last);
        LatLng gcj = new CoordinateConverter().from(CoordinateConverter.CoordType.GPS)
                .coord(new LatLng(last.getLatitude(), last.getLongitude())).convert();
        location.setLatitude(gcj.latitude);
        location.setLongitude(gcj.longitude);
        location.setCity(Places.byDistance(gcj.latitude, gcj.longitude).get(0).city);
        return location;
    }

    public void stopLocation() {
        started = false;
    }

    public void stopAssistantLocation() {
    }

    public void onDestroy() {
        stopLocation();
    }
}
