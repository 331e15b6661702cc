/*
 * Converts a map point back to WGS-84 by running the forward offset on successive guesses, and
 * formats each axis as text with six decimals. getLat and getLon each run the whole conversion, so
 * asking for both costs two runs of up to ten passes.
 */
package com.zaltavan.aibanjinsheng.ui.map.util;

import java.util.Locale;

/**
 * GCJ-02 (the map's coordinates) to WGS-84: the GCJ-02 offset is applied to a guess and the guess corrected by
 * the difference until it stops moving. Points outside China have no offset.
 */
public class GCJ2WGS {
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    public static String getLat(double gcjLat, double gcjLon) {
        // Locale.US keeps the decimal separator a dot whatever the device language; 39.9 becomes
        // "39.900000".
        return String.format(Locale.US, "%.6f", toWgs(gcjLat, gcjLon)[0]);
    }

    public static String getLon(double gcjLat, double gcjLon) {
        return String.format(Locale.US, "%.6f", toWgs(gcjLat, gcjLon)[1]);
    }

    private static double[] toWgs(double gcjLat, double gcjLon) {
        double lat = gcjLat;
        double lon = gcjLon;
        // The first guess is the input itself; each pass moves the guess by the gap between the
        // target and the offset guess. Outside the rectangle the offset is 0, so the gap is 0 on
        // the first pass and the input comes back unchanged. After ten passes the last guess is
        // returned even if it is still moving.
        for (int i = 0; i < 10; i++) {
            double[] d = offset(lat, lon);
            double dLat = gcjLat - (lat + d[0]);
            double dLon = gcjLon - (lon + d[1]);
            lat += dLat;
            lon += dLon;
            if (Math.abs(dLat) < 1e-9 && Math.abs(dLon) < 1e-9) {
                break;
            }
        }
        return new double[]{lat, lon};
    }

    /** The GCJ-02 shift (degrees) of a WGS-84 point. */
    private static double[] offset(double lat, double lon) {
        if (lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271) {
            return new double[]{0, 0};
        }
        double x = lon - 105.0;
        double y = lat - 35.0;
        double common = (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x)) + common
                + (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
                + (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        double dLon = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x)) + common
                + (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
                + (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        double radLat = lat / 180.0 * Math.PI;
        double magic = 1 - EE * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        // The raw sums are turned into degrees with curvature terms built from A, EE and the
        // latitude; the longitude term also divides by cos(lat), so the same raw value gives a
        // larger longitude shift further from the equator.
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{dLat, dLon};
    }
}
