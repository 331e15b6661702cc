/*
 * Receives a broadcast and turns its int extras "state" and "microphone" into booleans, where any
 * nonzero value means true and a missing extra defaults to 0 and so to false. Both values are then
 * written to the debug log.
 */
package com.zaltavan.aibanjinsheng.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hyphenate.util.EMLog;

public class HeadsetReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        boolean plugin = intent.getIntExtra("state", 0) == 0 ? false : true;
        intent.getStringExtra("name");
        boolean hasMic = intent.getIntExtra("microphone", 0) == 0 ? false : true;
        String result = String.format("耳机插入: %b, 有麦克风: %b", plugin, hasMic);
        EMLog.d("HeadsetReceiver", result);
    }
}
