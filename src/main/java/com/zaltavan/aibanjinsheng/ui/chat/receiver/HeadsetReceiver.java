/*
 * Reads the state and microphone int extras of a received broadcast, treats any non-zero value as
 * true, and logs both flags under the HeadsetReceiver tag.
 */
package com.zaltavan.aibanjinsheng.ui.chat.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hyphenate.util.EMLog;

public class HeadsetReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra defaults to 0, so an intent without "state" logs false.
        boolean hasHeadset = intent.getIntExtra("state", 0) == 0 ? false : true;
        String deviceName = intent.getStringExtra("name");
        boolean hasMicrophone = intent.getIntExtra("microphone", 0) == 0 ? false : true;

        String info = String.format("耳机插入: %b, 有麦克风: %b", hasHeadset, hasMicrophone);
        EMLog.d("HeadsetReceiver", info);
    }
}
