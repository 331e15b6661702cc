/*
 * Lets the user turn push notices and notification sound on or off, and saves each choice in
 * AppCache under PUSH_MSG and PUSH_VOICE. The push switch is set once at creation from
 * MyApplication.notificationFlag; on change it saves the value and calls
 * MyApplication.openNotification. The sound switch is set again from the device ringer mode on
 * each onResume. Its handler changes the ringer mode itself, but on Android N and later it first
 * sends the user to the notification policy access screen if that access is missing.
 */
package com.zaltavan.aibanjinsheng.ui.my;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaltavan.aibanjinsheng.MyApplication;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.ui.BaseActivity;
import com.zaltavan.aibanjinsheng.util.AppCache;

public class ReminderActivity extends BaseActivity {

    //通知声音
    public static final String PUSH_VOICE = "push_voice";
    //显示推送消息
    public static final String PUSH_MSG = "push_msg";

    /**
     * Filled by ButterKnife.bind in onCreate, so both switches are null until then.
     */
    @BindView(R.id.switch_push_notice)
    Switch switchPushNotice;
    @BindView(R.id.switch_voice)
    Switch switchVoice;

    /**
     * Both system services are fetched in initView during onCreate, which always runs before
     * onResume reads them.
     */
    private AudioManager audioManager;// 音频管理器
    private NotificationManager notificationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which uses the switches.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_reminder;
    }

    @Override
    public void setTooBar() {
        super.setTooBar();
        setTitle(R.string.title_reminder_set);
        setLeft1Btn(R.mipmap.icon_back);
    }

    private void initView() {
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Initial state comes from MyApplication.notificationFlag, which MyApplication.onCreate loads
        // from the PUSH_MSG value saved below.
        switchPushNotice.setChecked(MyApplication.notificationFlag);
        switchPushNotice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Saves first and then applies through the application object; both steps use the
                // new isChecked value.
                AppCache.save(PUSH_MSG, isChecked);
                ((MyApplication) getApplication()).openNotification(isChecked);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // 当前情景模式（上下文模式）
        int mode = audioManager.getRingerMode();
        // Re-read on every resume because the ringer mode can change outside the app; vibrate
        // counts as sound off. The last resume's listener is taken off first, so setting the check
        // here does not trigger a mode change.
        switchVoice.setOnCheckedChangeListener(null);
        // Example: vibrate mode gives an unchecked switch and false saved, the same as silent; any
        // other mode value leaves the switch and the saved value as they were.
        switch (mode) {
            case AudioManager.RINGER_MODE_NORMAL:
                switchVoice.setChecked(true);
                AppCache.save(PUSH_VOICE, true);
                break;
            case AudioManager.RINGER_MODE_SILENT:
                switchVoice.setChecked(false);
                AppCache.save(PUSH_VOICE, false);
                break;
            //静音
            case AudioManager.RINGER_MODE_VIBRATE:
                switchVoice.setChecked(false);
                AppCache.save(PUSH_VOICE, false);
                break;
        }

        // The handler ignores isChecked and acts on the current ringer mode instead: from vibrate
        // or silent it turns sound on, and from normal it turns sound off.
        switchVoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int mode = audioManager.getRingerMode();
                switch (mode) {
                    //静音
                    case AudioManager.RINGER_MODE_VIBRATE:
                        //关闭铃声振动
                        audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, AudioManager.VIBRATE_SETTING_OFF);
                    // Vibrate reaches here by falling through after it turns off ringer vibration,
                    // so both quiet modes share the path that turns sound on.
                    case AudioManager.RINGER_MODE_SILENT:
                        //设置开启通知
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !notificationManager.isNotificationPolicyAccessGranted()) {
                            // Changing the ringer mode needs notification policy access on Android
                            // N and later; without it the user is sent to grant it, and neither
                            // the ringer mode nor the saved value changes.
                            Intent intent = new Intent(android.provider.Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                            mContext.startActivity(intent);
                        } else {
                            // Uses the system stream's maximum as the ring volume; flag 0 asks for
                            // no volume UI or sound.
                            int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
                            audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                            audioManager.setStreamVolume(AudioManager.STREAM_RING,
                                    max,
                                    0);
                            // The switch already reads true after the user's toggle, and
                            // setChecked with an unchanged value does not call the listener again.
                            switchVoice.setChecked(true);
                            AppCache.save(PUSH_VOICE, true);
                        }
                        break;
                    case AudioManager.RINGER_MODE_NORMAL:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !notificationManager.isNotificationPolicyAccessGranted()) {
                            Intent intent = new Intent(android.provider.Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                            mContext.startActivity(intent);
                        }else{
                            // Turning sound off sets silent rather than vibrate, so the next
                            // onResume shows the switch unchecked.
                            audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                            switchVoice.setChecked(false);
                            AppCache.save(PUSH_VOICE, false);
                        }

                        break;
                }
            }
        });
    }

}
