package com.zaltavan.aibanjinsheng.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaltavan.aibanjinsheng.MyApplication;

/**
 * App-wide key/value store (SharedPreferences named Marco.APP_CACHE).
 */
public class AppCache {

    /**
     * Opened by name on every call; MyApplication.context must be set first.
     */
    private static SharedPreferences sp() {
        return MyApplication.context.getSharedPreferences(Marco.APP_CACHE, Context.MODE_PRIVATE);
    }

    /**
     * Never null: a missing key gives "", a value stored as another type gives its text.
     */
    public static String getString(String key) {
        // Read through getAll, so a value of another type gives its text instead of a
        // ClassCastException.
        Object value = sp().getAll().get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public static int getInt(String key) {
        // A missing key gives 0 here and false below; a value stored as another type throws.
        return sp().getInt(key, 0);
    }

    public static boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public static void save(String key, String value) {
        // apply writes to disk in the background; reads see the new value at once.
        sp().edit().putString(key, value).apply();
    }

    public static void save(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static void save(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static void clearAttribute(String key) {
        sp().edit().remove(key).apply();
    }

    /**
     * Clears the session and everything else, but keeps the login that LoginActivity remembers.
     */
    public static void clearAllData() {
        SharedPreferences.Editor editor = sp().edit();
        // Removals are collected and applied together at the end; only USER_NAME and LOGIN_PWD
        // survive.
        for (String key : sp().getAll().keySet()) {
            if (!key.equals(Marco.USER_NAME) && !key.equals(Marco.LOGIN_PWD)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }
}
