/*
 * Shows short or long toasts; the overloads without a Context use MyApplication.context, so that
 * field must be set before their first call.
 */
package com.zaltavan.aibanjinsheng.util;

import android.content.Context;
import android.widget.Toast;

import com.zaltavan.aibanjinsheng.MyApplication;

public class MyToast {

    public static void showShort(String msg) {
        Toast.makeText(MyApplication.context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * resId is a string resource id, which Toast resolves through the given context.
     */
    public static void showShort(int resId) {
        Toast.makeText(MyApplication.context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
