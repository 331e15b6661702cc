/*
 * Checks the main screen after a real login. It covers the tab labels and titles, the mine tab's
 * profile fields and message dot, and the screen or web page each row opens. It also covers the
 * live update from a stored profile and cache clearing. Finally it checks that the reminder
 * switches survive a rerun of the application's onCreate and follow a ringer change made while the
 * screen was paused.
 */
package com.zaltavan.aibanjinsheng.account;

import android.content.Context;
import android.media.AudioManager;
import android.view.ViewGroup;
import android.widget.Switch;

import com.zaltavan.aibanjinsheng.MyApplication;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.model.response.UserInfo;
import com.zaltavan.aibanjinsheng.ui.main.MainActivity;
import com.zaltavan.aibanjinsheng.ui.my.ReminderActivity;
import com.zaltavan.aibanjinsheng.util.AppCache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's tabs and the mine tab: what it shows, where its rows lead, the cache and the reminder switches. */
public class MineTest extends AccountTestBase {

    @Test
    public void mineTab() throws Exception {
        final MainActivity main = startLoggedIn("13800000005", "123456", MainActivity.class);
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.lin_tabs);
        // texts lists the visible labels in layout order, so this pins both the labels and their
        // order.
        assertEquals("[会员, 同城, 资讯, 聊天, 我的]", texts(tabs).toString());
        assertEquals("会员", text(main, R.id.txt_title));
        // 4096 zero bytes in the cache directory make the shown cache size nonzero and give
        // cleaning a file to delete.
        Files.write(new File(main.getCacheDir(), "junk").toPath(), new byte[4096]);
        mine(main);
        assertEquals("我的", text(main, R.id.txt_title));
        assertEquals("静静", text(main, R.id.tv_nick_name));
        assertEquals("已认证", text(main, R.id.tv_realname));
        assertEquals("0", text(main, R.id.txt_outbox_count));
        // The dot can appear later than the rest of the tab, so the test idles until it is shown.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.findViewById(R.id.view_msg_point).isShown();
            }
        });

        // rows and screens are parallel arrays: clicking each row must start the screen at the
        // same index, named below ui.
        int[] rows = {R.id.lin_mine, R.id.lin_real_name, R.id.lin_mymoney, R.id.lin_myinfo, R.id.lin_screen,
                R.id.lin_message, R.id.lin_reminder, R.id.lin_setting};
        String[] screens = {"myaccount.MyAccountActivity", "realname.SettingShenFenActivity", "mymoney.MyMoneyActivity",
                "my.MyInfoActivity", "screen.SelectFriendActivity", "message.MessageCentreActivity", "my.ReminderActivity",
                "setting.SettingActivity"};
        // Each started call uses up one intent; a row that opens nothing gives a null intent and
        // fails here.
        for (int i = 0; i < rows.length; i++) {
            click(main, rows[i]);
            started(screens[i]);
        }
        click(main, R.id.lin_avatar);
        assertEquals("1005", started("personalcenter.PersonalCenterActivity").getStringExtra("fid"));
        click(main, R.id.lin_about);
        // About and help share one web screen and differ only in the single extra.
        assertEquals("about", started("my.ComWebViewActivity").getStringExtra("single"));
        click(main, R.id.lin_help);
        assertEquals("problem", started("my.ComWebViewActivity").getStringExtra("single"));

        // A stored profile refreshes the tab.
        UserInfo info = MyApplication.getInstance().getUserInfo();
        info.getData().setNickname("静静2");
        // Storing the changed profile through the application is enough for the open tab to show
        // the new nickname after a short idle.
        MyApplication.getInstance().setLoginUserInfo(info);
        idleFor(10);
        assertEquals("静静2", text(main, R.id.tv_nick_name));

        // 0.0K is the label for an empty cache, so the junk file must make it differ before
        // cleaning.
        assertNotEquals("0.0K", text(main, R.id.txt_cache));
        click(main, R.id.lin_clean);
        waitToast("缓存已清除");
        assertEquals("0.0K", text(main, R.id.txt_cache));
        assertFalse(new File(main.getCacheDir(), "junk").exists());
    }

    @Test
    public void reminderSwitchOutlivesTheProcess() {
        MainActivity main = startLoggedIn("13800000005", "123456", MainActivity.class);
        mine(main);
        click(main, R.id.lin_reminder);
        ReminderActivity reminder = next(ReminderActivity.class);
        Switch push = (Switch) reminder.findViewById(R.id.switch_push_notice);
        // The push switch starts off for this account.
        assertFalse(push.isChecked());
        push.performClick();
        // The click saves the state at once under ReminderActivity.PUSH_MSG.
        assertTrue(AppCache.getBoolean(ReminderActivity.PUSH_MSG));
        // A new process: the flag starts false and onCreate reads the saved switch back.
        MyApplication.notificationFlag = false;
        RuntimeEnvironment.getApplication().onCreate();
        // A reminder screen built after the rerun of onCreate must show the switch on.
        ActivityController<ReminderActivity> again = Robolectric.buildActivity(ReminderActivity.class).setup();
        assertTrue(((Switch) again.get().findViewById(R.id.switch_push_notice)).isChecked());

        // The phone is silenced while the screen is away: back on it, the sound switch follows and the mode stays.
        AudioManager audio = (AudioManager) again.get().getSystemService(Context.AUDIO_SERVICE);
        // Pausing first means the ringer changes while the screen is away; on resume the screen
        // must read the mode again.
        again.pause();
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        again.resume();
        assertFalse(((Switch) again.get().findViewById(R.id.switch_voice)).isChecked());
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
        // Resuming opens no other screen, and the ringer mode is left as the phone set it.
        assertNull(shadowOf(again.get()).getNextStartedActivity());
    }
}
