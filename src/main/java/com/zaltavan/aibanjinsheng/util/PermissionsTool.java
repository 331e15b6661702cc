/*
 * Wraps Android permission requests in a callback of allowed or not. For runtime permissions,
 * requestPermiss first registers a result handler on the activity. It then reports false at once
 * for a null or empty list, true at once on old systems or when every permission is already held,
 * and otherwise asks for the whole list and lets the handler report the outcome. The two-argument
 * overload does the same for installing unknown apps on Android 8.0 and later, routing through the
 * settings page and an activity-result handler.
 */
package com.zaltavan.aibanjinsheng.util;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.zaltavan.aibanjinsheng.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class PermissionsTool {

    /**
     * Request code for the install settings page; the activity-result handler acts only on results
     * carrying this code.
     */
    public static final int requestInstall  = 123;

    /*权限申请 */
    public static void requestPermiss(String[] permissList, final PerMissionCallBack perMissInterface, BaseActivity actBase) {

        // Registered before any request is made, so it is in place when the system delivers the
        // result. It does not check requestCode, so it handles any permission result that reaches
        // it.
        actBase.setOnPermissionsResultCallBack(new BaseActivity.OnRequestPermissionsResultCallBack() {
            @Override
            public void onRequestPermissionResult(int requestCode,
                                                  @NonNull String[] permissions,
                                                  @NonNull int[] grantResults) {
                // PERMISSION_GRANTED is 0 and denial is -1, so the sum is 0 only when every entry
                // was granted; for example {0, -1, 0} sums to -1. An interrupted request gives no
                // results and grants nothing.
                int resultSum=0;
                // Collects the names of permissions not granted, for the false report.
                List<String> deniedList=new ArrayList<>();
                for (int i = 0; i < grantResults.length; i++) {
                    resultSum=resultSum+grantResults[i];
                    if(grantResults[i] != PackageManager.PERMISSION_GRANTED)
                        try {
                            deniedList.add( permissions[i] );
                        }catch (Exception e){}
                }

                if(perMissInterface != null) {
                    if(resultSum==PackageManager.PERMISSION_GRANTED && grantResults.length > 0) {
                        perMissInterface.permissIsPass(permissions,true);
                    }else{
                        // On denial only the refused names are passed; e.g. asking for {A, B} with
                        // results {0, -1} reports {B} and false.
                        String[] arr = new String[deniedList.size()];
                        for (int i=0;i<deniedList.size();i++){
                            arr[i]=deniedList.get(i);
                        }
                        perMissInterface.permissIsPass(arr,false);
                    }
                }
            }
        });

        if (permissList == null || permissList.length == 0) {
            // The permissions argument is null here, so callbacks must handle a null array.
            perMissInterface.permissIsPass(null, false);
            return;
        }

        /*当前设备版本大于4.1*/
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            boolean hasNeedRequest = false;
            // Stops at the first permission not held, then asks for the whole list, including ones
            // already granted.
            for (int i = 0; i < permissList.length; i++) {
                int permissionState = ActivityCompat.checkSelfPermission(actBase, permissList[i]);
                if (permissionState != PackageManager.PERMISSION_GRANTED) {
                    hasNeedRequest = true;
                    break;
                }
            }

            if (hasNeedRequest) {
                ActivityCompat.requestPermissions(actBase, permissList, 1);
                return;
            } else {
                // Everything is already held: reports true with the full list and shows no system
                // dialog.
                perMissInterface.permissIsPass(permissList, true);
                return;
            }
        } else {
            perMissInterface.permissIsPass(permissList, true);
            return;
        }
    }

    /**
     * Gets the full list with true, only the denied names with false, or null for an empty request
     * and for the install overload.
     */
    public interface PerMissionCallBack {
        void permissIsPass(String[] permissions, boolean hasPermiss);
    }

    /*安装未知来源应用权限申请 */
    public static void requestPermiss(BaseActivity actBase, final PerMissionCallBack perMissInterface) {

        /*当前设备版本不低于8.0*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The ability to install unknown apps exists only from Android 8.0 (API 26).
            boolean canInstall = actBase.getPackageManager().canRequestPackageInstalls();
            if (canInstall) {
                perMissInterface.permissIsPass(null, true);
            }else{
                Uri packageURI = Uri.parse("package:" + actBase.getPackageName());
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,packageURI);
                // The callback is registered after the settings page is started. For a result with
                // this request code it reports whether installs are allowed now.
                actBase.startActivityForResult(intent, requestInstall);

                actBase.setOnActivityResultCallBack(new BaseActivity.OnActivityResultCallBack() {

                    @Override
                    public void onResult(int requestCode, int resultCode, Intent data) {
                        // The result code is ignored; the answer comes from asking the package
                        // manager again after the user returns.
                        if( requestCode == requestInstall ) {
                            perMissInterface.permissIsPass(null, actBase.getPackageManager().canRequestPackageInstalls());
                        }
                    }
                });
            }

        } else {
            // Below Android 8.0 there is no such per-app setting, so it reports true straight
            // away.
            perMissInterface.permissIsPass(null, true);
        }
    }

}
