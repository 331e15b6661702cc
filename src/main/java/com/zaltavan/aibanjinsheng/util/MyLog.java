/*
 * Static logging helpers that pass to android.util.Log only while isDebug is true; the overloads
 * without a tag use the fixed app tag, and the others use the caller's tag.
 */
package com.zaltavan.aibanjinsheng.util;

import android.util.Log;

/**
 * Log wrapper; prints only while isDebug is true.
 */
public class MyLog {
    /**
     * Public and mutable, so setting it false at run time silences every method here, error logs
     * included.
     */
    public static boolean isDebug = true;
    private static final String TAG = "aibanjinsheng";

    public static void e(String msg) {
        if (isDebug) Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (isDebug) Log.e(tag, msg);
    }

    public static void e(String msg, Throwable tr) {
        if (isDebug) Log.e(TAG, msg, tr);
    }

    public static void d(String msg) {
        if (isDebug) Log.d(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (isDebug) Log.i(tag, msg);
    }
}
