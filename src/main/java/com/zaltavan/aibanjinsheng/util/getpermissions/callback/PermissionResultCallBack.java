package com.zaltavan.aibanjinsheng.util.getpermissions.callback;

/**
 * Result of a PermissionUtil request.
 */
public interface PermissionResultCallBack {
    /** Every requested permission is granted. */
    void onPermissionGranted();

    /**
     * Request results come back through the no-argument overload.
     */
    void onPermissionGranted(String... permissions);

    /**
     * All denied permissions, including any just passed to onRationalShow.
     */
    void onPermissionDenied(String... permissions);

    /** Denied permissions for which the system advises showing a reason. */
    void onRationalShow(String... permissions);
}
