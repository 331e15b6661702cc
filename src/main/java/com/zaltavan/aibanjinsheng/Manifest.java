/*
 * Holds one permission name: a push-provider write prefix joined with this app's package name.
 */
package com.zaltavan.aibanjinsheng;

public final class Manifest {
    public static final class permission {
        //百度推送
        public static final String aibanjinsheng = "baidu.push.permission.WRITE_PUSHINFOPROVIDER." + "com.zaltavan.aibanjinsheng";
    }
}
