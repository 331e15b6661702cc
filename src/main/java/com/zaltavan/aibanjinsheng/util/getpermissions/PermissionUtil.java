/*
 * Keeps one shared instance that holds the activity and callback of the latest request. request
 * removes the permissions already granted and either answers at once or starts HelpActivity with
 * the missing ones. onRequestPermissionResult later sorts the system's answer into denied and
 * rationale lists for the stored callback. Each request overwrites the stored fields, so a second
 * request made before the first is answered replaces the first callback.
 */
package com.zaltavan.aibanjinsheng.util.getpermissions;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import com.zaltavan.aibanjinsheng.util.getpermissions.callback.PermissionResultCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions through HelpActivity, which reports back to
 * onRequestPermissionResult. One request at a time.
 */
public class PermissionUtil {
    private static PermissionUtil instance;
    private Activity activity;
    private PermissionResultCallBack callBack;

    /**
     * Creates the single instance lazily on the first call; later calls return the same object
     * together with its stored activity and callback.
     */
    public static PermissionUtil getInstance() {
        if (instance == null) {
            instance = new PermissionUtil();
        }
        return instance;
    }

    /**
     * Calls onPermissionGranted at once when all are granted; otherwise opens HelpActivity.
     */
    public void request(Activity activity, String[] permissions, PermissionResultCallBack callBack) {
        // These are stored before the check so that onRequestPermissionResult can use them later;
        // they stay set after the callback runs.
        this.activity = activity;
        this.callBack = callBack;
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callBack.onPermissionGranted();
            return;
        }
        Intent intent = new Intent(activity, HelpActivity.class);
        // Only the permissions not yet granted are passed on, as a String array under
        // HelpActivity.PERMISSION.
        intent.putExtra(HelpActivity.PERMISSION, missing.toArray(new String[missing.size()]));
        activity.startActivity(intent);
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // Without an earlier request no callback is stored, so the result is dropped.
        if (callBack == null) return;
        List<String> denied = new ArrayList<>();
        List<String> rational = new ArrayList<>();
        // grantResults is read at the same index as permissions. Example: permissions {CAMERA,
        // RECORD_AUDIO} with results {GRANTED, DENIED} give denied = {RECORD_AUDIO}, and rational
        // also gets RECORD_AUDIO if the system would show a rationale for it.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    rational.add(permissions[i]);
                }
            }
        }
        if (denied.isEmpty()) {
            callBack.onPermissionGranted();
        } else {
            // When any denied permission has a rationale, onRationalShow comes first;
            // onPermissionDenied follows in every denied case.
            if (!rational.isEmpty()) {
                callBack.onRationalShow(rational.toArray(new String[rational.size()]));
            }
            callBack.onPermissionDenied(denied.toArray(new String[denied.size()]));
        }
    }
}
