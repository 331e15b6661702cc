/*
 * Sets up process-wide services when the app starts and keeps app-wide state that screens share.
 * onCreate stores this object in static fields and restores the push choice. It then initializes
 * analytics, the local database, QR display, crash handling in release builds, WeChat registration
 * and the chat helper, in that order. Two activity stacks let callers register screens and finish
 * them in groups. The logged-in UserInfo is cached in memory, backed by JSON in AppCache, and each
 * change is posted on the shared bus. otherUserLogin and showUploadNotify use DBFactory to wipe
 * local data after a forced logout or to alert about unsent uploads.
 */
package com.zaltavan.aibanjinsheng;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ty.eventbus.bus.BusProvider;
import com.umeng.commonsdk.UMConfigure;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.zaltavan.aibanjinsheng.db.DBFactory;
import com.zaltavan.aibanjinsheng.db.GreenDaoHelper;
import com.zaltavan.aibanjinsheng.model.response.UserInfo;
import com.zaltavan.aibanjinsheng.ui.chat.utils.DemoHelper;
import com.zaltavan.aibanjinsheng.ui.login.PushDownActivity;
import com.zaltavan.aibanjinsheng.ui.main.MainActivity;
import com.zaltavan.aibanjinsheng.ui.main.event.UpdateUserInfoEvent;
import com.zaltavan.aibanjinsheng.ui.util.MemoryBoss;
import com.zaltavan.aibanjinsheng.util.AppCache;
import com.zaltavan.aibanjinsheng.util.CrashHandler;
import com.zaltavan.aibanjinsheng.util.MyLog;

import java.util.Stack;

/**
 * 程序入口类
 */
public class MyApplication extends Application {
    /**
     * Set in onCreate, so it is null for any code that reads it before the application object is
     * created.
     */
    public static Context context;

    public static final String TAG = "Sale App";

    private Stack<Activity> activities;
    private Stack<Activity> contractActivities;
    /**
     * Assigned in onCreate; getInstance returns null until then.
     */
    private static MyApplication application;
    private UserInfo mUserInfo;
    private boolean isRecording;
    /**
     * Static, so one value is shared across the process and resets to true on each process start.
     */
    public static boolean endCall = true;//接电话时是否挂断
    /**
     * Loaded from AppCache key "push_msg" in onCreate and kept in step with storage by
     * openNotification.
     */
    public static boolean notificationFlag = false;

    public static MyApplication getInstance() {
        return application;
    }

    /**
     * Both stacks are built in the constructor, so addActivity and addContractActivity work even
     * before onCreate runs.
     */
    public MyApplication() {
        activities = new Stack<>();
        contractActivities = new Stack<>();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        application = this;
        // Restores the saved push setting before anything else reads notificationFlag.
        notificationFlag = AppCache.getBoolean("push_msg");
        UMConfigure.init(this, null, null, UMConfigure.DEVICE_TYPE_PHONE, null);

        // DBFactory's constructor takes all its DAOs from GreenDaoHelper.getDaoSession(), so the
        // database is set up at launch before any DBFactory use.
        GreenDaoHelper.initDatabase();

        ZXingLibrary.initDisplayOpinion(this);

        // Debug builds get SDK logging; release builds turn it off and install CrashHandler
        // instead.
        if (MyLog.isDebug) {
            UMConfigure.setLogEnabled(true);
        } else {
            UMConfigure.setLogEnabled(false);
            CrashHandler.getInstance().init(this);
        }

        registToWX();

        DemoHelper.getInstance().init(this);

        // Posts the outbox notice when the app's UI is left with unfinished uploads.
        registerComponentCallbacks(new MemoryBoss());

        if (EaseUI.getInstance().isMainProcess(this)) {//防止在子进程里面执行
        }

    }

    /**
     * Chat options: invitations are not auto-accepted, attachments are sent automatically and
     * thumbnails are downloaded automatically; debug mode is switched on only when EaseUI.init
     * reports success.
     */
    private void initIM() {
        EMOptions options = new EMOptions();
        options.setAcceptInvitationAlways(false);
        options.setAutoTransferMessageAttachments(true);
        options.setAutoDownloadThumbnail(true);
        if (EaseUI.getInstance().init(context, options)) {
            EMClient.getInstance().setDebugMode(true);
        }
    }


    /**
     * Registers the app id with WeChat now, then again each time the ACTION_REFRESH_WXAPP
     * broadcast arrives, through a receiver bound to the application context for the life of the
     * process.
     */
    private void registToWX() {
        mWxApi = WXAPIFactory.createWXAPI(this, null);
        mWxApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");// 将应用的appId注册到微信
        //建议动态监听微信启动广播进行注册到微信
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context,
                                  Intent intent) {
                // 将该app注册到微信
                mWxApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
            }
        }, new IntentFilter(
                "com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /**
     * Assigned in registToWX, so it stays null until onCreate has run.
     */
    public static IWXAPI mWxApi;

    public static boolean isEndCall() {
        return endCall;
    }

    public static void setEndCall(boolean endCall) {
        MyApplication.endCall = endCall;
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivities() {
        // finish only asks each activity to close; entries leave the stack only through
        // removeActivity, not here.
        for (Activity activity : activities) {
            activity.finish();
        }
    }

    /**
     * 添加Activity
     */
    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * 移除Activity
     */
    public void removeActivity(Activity activity) {
        // Stack.remove drops only the first matching entry, so an activity added twice is still
        // listed once after one removal.
        activities.remove(activity);
    }

    /**
     * 结束所有Activity
     */
    public void finishContractAllActivities() {
        // Works on the separate contract stack only; activities in the main stack are left
        // running.
        for (Activity activity : contractActivities) {
            activity.finish();
        }
    }

    /**
     * 添加Activity
     */
    public void addContractActivity(Activity activity) {
        contractActivities.add(activity);
    }

    /**
     * 移除Activity
     */
    public void removeContractActivity(Activity activity) {
        contractActivities.remove(activity);
    }

    public UserInfo getUserInfo() {
        // Lazy load: the first call parses the stored "user_info" JSON, and a parse exception
        // falls back to an empty UserInfo. If fromJson returns null, mUserInfo stays null, null is
        // returned, and the next call tries again.
        if (mUserInfo == null) {
            String user_info = AppCache.getString("user_info");
            try {
                mUserInfo = new Gson().fromJson(user_info, UserInfo.class);
            } catch (Exception e) {
                mUserInfo = new UserInfo();
            }
        }
        return mUserInfo;
    }

    public void setLoginUserInfo(UserInfo mUserInfo) {
        // The in-memory copy is set before the event is posted, so a subscriber that calls
        // getUserInfo already sees the new value.
        this.mUserInfo = mUserInfo;
        AppCache.save("user_info", new Gson().toJson(mUserInfo));
        BusProvider.getInstance().post(new UpdateUserInfoEvent(mUserInfo));
    }

    public void setRecordStatus(boolean status) {
        // Kept in memory only, so it is false again after the process restarts.
        isRecording = status;
    }

    public boolean getRecordStatus() {
        return isRecording;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public void openNotification(boolean flag) {
        notificationFlag = flag;
        // Saved so the choice outlives the process; onCreate reads it back into the static flag.
        AppCache.save("push_msg", flag);
        MyLog.e("透传 notificationFlag :" + notificationFlag);
    }

    /**
     * 被人挤下线，退出账号
     */
    public void otherUserLogin() {
        // Local tables and AppCache are wiped before the screens close, so nothing left behind can
        // show the old account's data.
        DBFactory.getInstance().clearAllData();
        AppCache.clearAllData();
        finishAllActivities();
        Intent intent = new Intent(getApplicationContext(), PushDownActivity.class);
        // NEW_TASK is required because the activity is started from the application context, which
        // has no task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void showUploadNotify() {
        // Counts queue rows whose status is anything but UPLOAD_SUCCESS; with zero, nothing is
        // posted.
        long count = DBFactory.getInstance().getAllNeedUploadQueueCount();
        try {
            if (count > 0) {
                Intent intent = new Intent(MyApplication.getInstance().getApplicationContext(), MainActivity.class);
                NotificationManager notificationManager = (NotificationManager) MyApplication.getInstance().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                Notification.Builder builder = null;
                // From Android 8.0 a notification must name a channel, so the channel is created
                // first and the builder is bound to its id.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel = new NotificationChannel("channel_id", "channel_name", NotificationManager.IMPORTANCE_HIGH);

                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(channel);
                        builder = new Notification.Builder(MyApplication.getInstance().getApplicationContext(), "channel_id");
                    }
                } else {
                    builder = new Notification.Builder(MyApplication.getInstance().getApplicationContext());
                }
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls
                // and refreshes its intent each time.
                PendingIntent pendingIntent = PendingIntent.getActivity(MyApplication.getInstance().getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                builder.setContentIntent(pendingIntent);
                builder.setLargeIcon(BitmapFactory.decodeResource(MyApplication.getInstance().getApplicationContext().getResources(), R.mipmap.icon_logo));
                builder.setSmallIcon(R.mipmap.icon_logo);
                builder.setContentTitle("注意");
                builder.setContentText(getString(R.string.upload_notice));
                builder.setWhen(System.currentTimeMillis());
                builder.setDefaults(Notification.DEFAULT_SOUND);
                builder.setAutoCancel(true);//自己维护通知的消失
                builder.setTicker(getString(R.string.upload_notice));//第一次提示消失的时候显示在通知栏上
                builder.setOngoing(false);//true，设置他为一个正在进行的通知。他们通常是用来表示一个后台任务,用户积极参与(如播放音乐)或以某种方式正在等待,因此占用设备(如一个文件下载,同步操作,主动网络连接)
                Uri alarm = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                builder.setSound(alarm);

                Notification notification = builder.build();
                // Id 0 is fixed, so each call replaces the previous notice instead of adding
                // another one.
                notificationManager.notify(0, notification);
            }
        } catch (Exception e) {
            // Any exception while building or posting is logged here, and the caller sees no
            // error.
            MyLog.e("发件箱本地提醒通知异常", e);
        }

    }

}
