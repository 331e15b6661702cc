// Stand-in for lib-zxing (com.uuzuche.lib_zxing): not served by the registry.
// The app only calls initDisplayOpinion, which records the screen's metrics for the scanner views.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

public class ZXingLibrary {
    public static int screenWidthPx;
    public static int screenHeightPx;
    public static float density;
    public static int densityDpi;

    public static void initDisplayOpinion(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidthPx = dm.widthPixels;
        screenHeightPx = dm.heightPixels;
        density = dm.density;
        densityDpi = dm.densityDpi;
    }
}
