/*
 * Listens for system memory callbacks and, when the app's whole UI goes to the background, posts a
 * status-bar reminder if the local outbox still has queued uploads. Only onTrimMemory acts; the
 * configuration and low-memory callbacks are empty. The notification uses the application context
 * and opens MainActivity when tapped, so it does not depend on which activity was showing. As a
 * ComponentCallbacks2, it gets these calls only once registered with registerComponentCallbacks.
 */
package com.zaltavan.aibanjinsheng.ui.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.zaltavan.aibanjinsheng.MyApplication;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.db.DBFactory;
import com.zaltavan.aibanjinsheng.ui.main.MainActivity;
import com.zaltavan.aibanjinsheng.util.MyLog;

public class MemoryBoss implements ComponentCallbacks2 {
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {
        // TRIM_MEMORY_UI_HIDDEN arrives when all of the app's UI stops being visible, so the check
        // runs on a move to the background, not at every memory-pressure level.
        if(level == TRIM_MEMORY_UI_HIDDEN){
            //这里是程序不可见时候调用的
            if(DBFactory.getInstance().getAllNeedUploadQueueCount() > 0) { //存在发件箱任务

                //发出一个提醒
                try {
                    //创建一个状态栏通知
                    final Intent intent = new Intent(MyApplication.getInstance().getApplicationContext(),
                            MainActivity.class);
                    NotificationManager notificationManager = (NotificationManager) MyApplication.getInstance()
                            .getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                    Notification.Builder mBuilder = null;
                    Notification notification;

                    // Android O and later require a channel; recreating one with the same id does
                    // not duplicate it, so this can run on every trigger.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel mChannel = new NotificationChannel("channel_id", "channel_name", NotificationManager.IMPORTANCE_HIGH);
                        if (notificationManager != null) {
                            notificationManager.createNotificationChannel(mChannel);
                            mBuilder = new Notification.Builder(MyApplication.getInstance().getApplicationContext(), "channel_id");
                        }
                    } else {
                        mBuilder = new Notification.Builder(MyApplication.getInstance().getApplicationContext());
                    }

                    // Request code 0 with FLAG_UPDATE_CURRENT reuses the same pending intent each
                    // time and updates its extras.
                    PendingIntent pendingIntent = PendingIntent.getActivity(MyApplication.getInstance().getApplicationContext(),
                            0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                    mBuilder.setContentIntent(pendingIntent);
                    mBuilder.setLargeIcon(BitmapFactory.decodeResource(MyApplication.getInstance().getApplicationContext().getResources(), R.mipmap.icon_logo));
                    mBuilder.setSmallIcon(R.mipmap.icon_logo);  //应用程序图标
                    mBuilder.setContentTitle("注意");                      //标题
                    mBuilder.setContentText("您的发件箱还有未完成的任务");          //详情
                    mBuilder.setWhen(System.currentTimeMillis());         //时间
                    mBuilder.setDefaults(Notification.DEFAULT_SOUND);
                    mBuilder.setAutoCancel(true);                         //点击后取消
                    mBuilder.setTicker("您的发件箱还有未完成的任务");
                    mBuilder.setOngoing(false);
                    Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    mBuilder.setSound(defaultSoundUri);

                    notification = mBuilder.build();                      //将builder对象转换为普通的notification
                    // Notification id 0 makes a new reminder replace any earlier one still showing
                    // instead of stacking.
                    notificationManager.notify(0, notification);
                } catch (Exception e) {
                    // Any exception while building or posting is only logged, so the trim callback
                    // does not crash the app.
                    MyLog.e("发件箱本地提醒通知异常");
                }
            }
        }
    }
}
