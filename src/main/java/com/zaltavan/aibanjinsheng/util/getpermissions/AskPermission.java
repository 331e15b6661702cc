/*
 * Requests a fixed group of Android runtime permissions, chosen by an integer code, as soon as the
 * object is constructed. Each private get* method builds a permission array and passes it to the
 * PermissionUtil singleton, with this object as the callback. The callbacks then show a toast for
 * each recognised denied permission and pass grants and denials on to the optional listener.
 */
package com.zaltavan.aibanjinsheng.util.getpermissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

import com.zaltavan.aibanjinsheng.util.getpermissions.callback.PermissionResultCallBack;

public class AskPermission implements PermissionResultCallBack {
    //mainifest申请相机权限数组
    public static final int CAMERA_PERMISSION = 100;


    //mainifest申请定位权限数组
    public static final int MAP_PERMISSION = 101;

    /**
     * PUSH_PERMISSION and CALL_PHONE_PERMISSION have no case in either constructor's switch, so
     * passing them sends no request and no callback follows.
     */
    public static final int PUSH_PERMISSION = 102;
    public static final int CALL_PHONE_PERMISSION = 103;
    /**
     * RECORD_AUDIO is handled only by the listener constructor.
     */
    public static final int RECORD_AUDIO = 104;
    public static final int DATABASE_PERMISSION = 105;
    public static final int READ_PHONE_STATE = 106;

    private Activity mActivity;
    /**
     * Stays null when the three-argument constructor is used, which is why both callbacks that
     * call it check for null first.
     */
    private onGetPermissionListener monGetPermissionListener;
    private final String OPPOPHONE = "oppo";
    /**
     * The boolean returned by getPermission is never read by this class.
     */
    public interface onGetPermissionListener {
        boolean getPermission();

        void refusePermission(String... permisson);
    }

    public AskPermission(Activity mActivity, int intPermission, onGetPermissionListener listener) {
        // Both fields are set before the switch because the request starts inside the constructor,
        // and the callbacks read mActivity and the listener; an unknown code leaves the object
        // idle.
        this.mActivity = mActivity;
        monGetPermissionListener = listener;
        switch (intPermission) {
            case CAMERA_PERMISSION:
                getCameraPermission();
                break;
            case MAP_PERMISSION:
                getMapPermission();
                break;
            case RECORD_AUDIO:
                getRecordAudioPermisson();
                break;
            case DATABASE_PERMISSION:
                getDataBasePermission();
                break;
            case READ_PHONE_STATE:
                getReadPhoneState();
                break;
        }

    }

    /**
     * The string argument is never read and no listener is stored, so a grant or denial only
     * shows the denial toast.
     */
    public AskPermission(Activity mActivity, int intPermission, String oppo) {
        this.mActivity = mActivity;
        // Unlike the listener constructor, this switch has no RECORD_AUDIO case.
        switch (intPermission) {
            case CAMERA_PERMISSION:
                getCameraPermission();
                break;
            case MAP_PERMISSION:
                getMapPermission();
                break;
            case DATABASE_PERMISSION:
                getDataBasePermission();
                break;
            case READ_PHONE_STATE:
                getReadPhoneState();
                break;
        }

    }

    /**
     * 申请相机权限
     */
    private void getCameraPermission() {

        String[] permissions = null;
        // hasPermissionInManifest returns true on both of its paths, so this branch is taken and
        // CAMERA is always included.
        if (hasPermissionInManifest(mActivity, "android.permission.CAMERA")) {
            permissions = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
            };
        } else {
            permissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
            };
        }

        // This object is the callback, so the outcome comes back through the override methods
        // below.
        PermissionUtil.getInstance().request(mActivity, permissions, this);
    }

    /**
     * 申请定位权限
     */
    private void getMapPermission() {
        // Besides the two location permissions this also asks for storage and phone state; a
        // denied location permission gets no toast, because permissionToast has no case for it.
        String[] mapPermissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        PermissionUtil.getInstance().request(mActivity, mapPermissions, this);
    }
    /**
     * 申请电话状态权限
     */
    private void getReadPhoneState() {
        String[] phonePermission = {
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        PermissionUtil.getInstance().request(mActivity, phonePermission, this);
    }

    /**
     * 申请录音权限
     */
    private void getRecordAudioPermisson() {
        // RECORD_AUDIO has no toast case, so a denial is reported only to the listener.
        String[] audioPermission = {
                Manifest.permission.RECORD_AUDIO
        };
        PermissionUtil.getInstance().request(mActivity, audioPermission, this);
    }

    /**
     * 申请读写权限
     */
    private void getDataBasePermission() {
        String[] storagePermission = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        PermissionUtil.getInstance().request(mActivity, storagePermission, this);
    }


    @Override
    public void onPermissionGranted() {
        // Fires only for the no-argument grant callback; the three-argument constructor leaves no
        // listener.
        if (monGetPermissionListener != null) {
            monGetPermissionListener.getPermission();
        }
    }

    /**
     * Left empty, so the names of granted permissions never reach the listener.
     */
    @Override
    public void onPermissionGranted(String... permission) {

    }

    /**
     * The toast is shown whether or not a listener exists, and before the listener is told.
     */
    @Override
    public void onPermissionDenied(String... permission) {
        permissionToast(permission);
        if (monGetPermissionListener != null) {
            monGetPermissionListener.refusePermission(permission);
        }
    }

    /**
     * Left empty, so nothing is shown when a rationale is requested.
     */
    @Override
    public void onRationalShow(String... permission) {

    }

    //检查权限，结果总是返回 true
    public boolean hasPermissionInManifest(Context context, String permissionName) {
        if (ActivityCompat.checkSelfPermission(context, permissionName) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return true;
    }

    /**
     * Shows one short toast for each denied name that matches a case and skips the rest; for
     * example, denying the whole camera set {CAMERA, WRITE_EXTERNAL_STORAGE,
     * READ_EXTERNAL_STORAGE} gives two toasts, because only the write permission has a storage
     * case.
     */
    public void permissionToast(String... permission) {
        for (String str : permission) {
            // A switch on a String throws NullPointerException when the element is null, so the
            // array must contain no nulls.
            switch (str) {
                case Manifest.permission.CAMERA:
                    Toast.makeText(mActivity, "拒绝相机权限，可能导致系统无法正常使用", Toast.LENGTH_SHORT).show();
                    break;
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    Toast.makeText(mActivity, "拒绝内存的读写权限，您将无法获取以及上传照片信息", Toast.LENGTH_SHORT).show();
                    break;
                case Manifest.permission.READ_PHONE_STATE:
                    Toast.makeText(mActivity, "拒绝内存的读写权限，您将无法获取以及上传照片信息", Toast.LENGTH_SHORT).show();
                    break;
                case Manifest.permission.CALL_PHONE:
                    Toast.makeText(mActivity, "拒绝拨打电话的权限，您将无法通过示例网直接拨打客服电话", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }
}
