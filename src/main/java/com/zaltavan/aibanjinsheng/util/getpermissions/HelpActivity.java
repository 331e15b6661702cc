/*
 * Runs a permission request inside its own activity and reports the outcome to the PermissionUtil
 * singleton. It reads normal and special permission names from its starting intent. On API 23+ it
 * opens the matching settings screen for WRITE_SETTINGS or SYSTEM_ALERT_WINDOW when that is not
 * yet allowed, then requests the normal permissions through ActivityCompat.requestPermissions.
 * When those results arrive it appends the current settings state of each special permission,
 * passes the combined arrays on and finishes. That result path runs only after requestPermissions,
 * so at least one normal permission is needed.
 */
package com.zaltavan.aibanjinsheng.util.getpermissions;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.widget.Toast;

import com.zaltavan.aibanjinsheng.R;

import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends Activity {
    /**
     * Passed to requestPermissions and forwarded unchanged to PermissionUtil as the request code.
     */
    public static final int PERMISSION_REQUEST_CODE = 42;
    /**
     * Intent extra keys; each value must be a String array, since a value of any other type reads
     * back as null.
     */
    public static final String PERMISSION = "permissions";
    public static final String SPECIALPERMISSION = "specialpermission";
    private String[] permissions = {};
    private String[] specialPermission = {};

    /**
     * Holds the merged names, normal first and then special, that are passed to PermissionUtil
     * when special permissions are present.
     */
    private String[] grantPermissions = {};
    /**
     * Request codes for the settings screens; onActivityResult is empty, so their outcome is read
     * again from Settings in onRequestPermissionsResult.
     */
    private static final int PERMISSION_WRITE_SETTINGS_CODE = 0;
    private static final int PERMISSION_SYSTEM_ALERT_WINDOW_CODE = 1;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped when the activity is recreated from saved state, so a restart does not send the
        // request a second time.
        if (savedInstanceState == null) {
            handleIntent(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Uses the new intent directly; getIntent() still returns the first one.
        handleIntent(intent);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void handleIntent(Intent intent) {


        if (intent != null) {
            // The fields are replaced only when the extra is present, so on a new intent a missing
            // key keeps the earlier array.
            if (intent.hasExtra(PERMISSION)) {
                permissions = intent.getStringArrayExtra(PERMISSION);
            }
            if (intent.hasExtra(SPECIALPERMISSION)) {
                specialPermission = intent.getStringArrayExtra(SPECIALPERMISSION);
            }

            // Special permissions are sent first, and the runtime request follows in the same
            // call.
            if (null != specialPermission && specialPermission.length > 0) {
                //申请特殊权限
                requestSpecialPermissions(specialPermission);
            }

            if (permissions != null && permissions.length > 0) {
                ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
            }
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        List<String> allpermission = new ArrayList<String>();

        int count = 0;
        if (null != specialPermission && specialPermission.length > 0) {
            count = specialPermission.length;
        }
        if (null != specialPermission && specialPermission.length > 0) {

            // Sized for the system results plus one slot per special permission; special entry i
            // goes to index permissions.length + i.
            int[] allgrantResults = new int[permissions.length + count];
            if (null != permissions) {
                for (int i = 0; i < permissions.length; i++) {
                    if (null != permissions[i]) {
                        allpermission.add(permissions[i]);
                    }
                }
            }

            System.arraycopy(grantResults, 0, allgrantResults, 0, permissions.length);
            // A special name other than the two checked below keeps its slot at the array default
            // 0, which equals PERMISSION_GRANTED.
            for (int i = 0; i < specialPermission.length; i++) {
                if (null != specialPermission[i]) {
                    allpermission.add(specialPermission[i]);
                    if (specialPermission[i].equals(Manifest.permission.WRITE_SETTINGS)) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // Read now rather than in onActivityResult, so it reflects whatever
                            // the user has chosen on the settings screen by this point.
                            if (Settings.System.canWrite(this)) {
                                // Below API 23 these permissions count as granted at install.
                                allgrantResults[permissions.length + i] = PackageManager.PERMISSION_GRANTED;
                            } else {
                                allgrantResults[permissions.length + i] = PackageManager.PERMISSION_DENIED;
                            }
                        } else {
                            allgrantResults[permissions.length + i] = PackageManager.PERMISSION_GRANTED;
                        }
                    } else if (specialPermission[i].equals(Manifest.permission.SYSTEM_ALERT_WINDOW)) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (Settings.canDrawOverlays(this)) {
                                allgrantResults[permissions.length + i] = PackageManager.PERMISSION_GRANTED;
                            } else {
                                allgrantResults[permissions.length + i] = PackageManager.PERMISSION_DENIED;
                            }
                        } else {
                            allgrantResults[permissions.length + i] = PackageManager.PERMISSION_GRANTED;
                        }
                    }
                }
            }
            // toArray fills this exact-size array in list order: normal names first, then special
            // ones.
            grantPermissions = new String[allpermission.size()];
            allpermission.toArray(grantPermissions);
            PermissionUtil.getInstance().onRequestPermissionResult(requestCode, grantPermissions, allgrantResults);
            finish();
            // Called right after finish so the transition applies to this activity's closing.
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } else {
            // With no special permissions, the system's arrays are passed on unchanged.
            PermissionUtil.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
            finish();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }

    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    private void requestSpecialPermissions(String[] mPermissionListSpecial) {

        Log.e("Permission", "My Phone is : " + android.os.Build.MANUFACTURER);
        //开始提交请求权限
        if (mPermissionListSpecial.length > 0) {
            for (int i = 0; i < mPermissionListSpecial.length; i++) {
                // On API 23+, and only while the app cannot yet write settings, this opens the
                // settings screen; two manufacturer values also get a reminder toast first.
                if (mPermissionListSpecial[i].equals(Manifest.permission.WRITE_SETTINGS)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!Settings.System.canWrite(this)) {
                            if ("Xiaomi".equals(Build.MANUFACTURER)) {
                                Toast.makeText(this, "请打开[修改系统设置]权限,否则将影响程序正常运行",
                                        Toast.LENGTH_SHORT).show();
                            } else if ("Meizu".equals(Build.MANUFACTURER)) {
                                Toast.makeText(this, "请打开[修改系统设置]权限,否则将影响程序正常运行",
                                        Toast.LENGTH_SHORT).show();
                            }
                            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + this.getPackageName()));
                            startActivityForResult(intent, PERMISSION_WRITE_SETTINGS_CODE);
                        }
                    }
                }
                // Checked separately from the WRITE_SETTINGS test, so a list with both names can
                // open two settings screens in one loop.
                if (mPermissionListSpecial[i].equals(Manifest.permission.SYSTEM_ALERT_WINDOW)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!Settings.canDrawOverlays(this)) {

                            if ("Xiaomi".equals(Build.MANUFACTURER)) {
                                Toast.makeText(this, "请打开[通知栏消息]以及[悬浮窗]权限,否则将无法接收推送消息",
                                        Toast.LENGTH_SHORT).show();
                            } else if ("Meizu".equals(Build.MANUFACTURER)) {
                                Toast.makeText(this, "请打开[通知栏消息]以及[悬浮窗]权限,否则将无法接收推送消息",
                                        Toast.LENGTH_SHORT).show();
                            }

                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:" + this.getPackageName()));
                            startActivityForResult(intent, PERMISSION_SYSTEM_ALERT_WINDOW_CODE);

                        }
                    }
                }
            }
        }
    }

}
