// Stand-in for the Hyphenate chat SDK/EaseUI, which can't be had here (its native library does not load); in-process.
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMOptions;

public class EaseUI {
    private static final EaseUI instance = new EaseUI();
    private boolean inited;

    public static EaseUI getInstance() {
        return instance;
    }

    /** True the first time only. */
    public synchronized boolean init(Context context, EMOptions options) {
        if (inited) {
            return false;
        }
        inited = true;
        return true;
    }

    /** The app runs in one process. */
    public boolean isMainProcess(Context context) {
        return true;
    }
}
