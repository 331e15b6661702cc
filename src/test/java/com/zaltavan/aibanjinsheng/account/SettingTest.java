/*
 * Drives the settings screen end to end against the test server, one account per test, checking
 * what the user sees and what the server or the cache holds afterwards. Each test reaches
 * SettingActivity from the mine tab of a logged-in MainActivity, except the logout test, which
 * logs in through the login screen so the remember box is really ticked. The server's version,
 * failure and kick switches are set just before the tap they should affect and cleared before the
 * next step. The field main carries the home screen from open into the asserts, which check it is
 * finishing after logout, password change or deletion.
 */
package com.zaltavan.aibanjinsheng.account;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;

import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.ui.login.ChangePasswordActivity;
import com.zaltavan.aibanjinsheng.ui.login.LoginActivity;
import com.zaltavan.aibanjinsheng.ui.login.PushDownActivity;
import com.zaltavan.aibanjinsheng.ui.login.SplashActivity;
import com.zaltavan.aibanjinsheng.ui.main.MainActivity;
import com.zaltavan.aibanjinsheng.ui.setting.SettingActivity;
import com.zaltavan.aibanjinsheng.util.AppCache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings: update check, password change, logout keeping a remembered login (and forced logout on HTTP 402), account deletion. */
public class SettingTest extends AccountTestBase {

    /**
     * Set by open or by the logout test, so later asserts can check that leaving the account also
     * finishes the home screen.
     */
    private MainActivity main;

    /**
     * Logs in with the fixed password 123456 and walks mine tab, then the settings row, returning
     * the activity that comes next.
     */
    private SettingActivity open(String mobile) {
        main = startLoggedIn(mobile, "123456", MainActivity.class);
        mine(main);
        click(main, R.id.lin_setting);
        return next(SettingActivity.class);
    }

    @Test
    public void checkUpdate() {
        SettingActivity setting = open("13800000006");
        assertEquals("1.0", text(setting, R.id.txt_version));
        // Set before the version tap so the update path runs with install permission granted.
        shadowOf(setting.getPackageManager()).setCanRequestPackageInstalls(true);
        click(setting, R.id.lin_verion);
        waitToast("已是最新版本");
        // A version above the 1.0 shown in txt_version, so the same tap now offers the update
        // instead of the up-to-date toast.
        server.setVersion("2", "http://127.0.0.1/aibanjinsheng-2.apk");
        click(setting, R.id.lin_verion);
        dialog("发现新版本，请更新", "升级");
        DownloadManager dm = (DownloadManager) setting.getSystemService(Context.DOWNLOAD_SERVICE);
        // The first request queued on the shadow DownloadManager must carry the URL the server
        // just announced.
        assertEquals("http://127.0.0.1/aibanjinsheng-2.apk", shadowOf(shadowOf(dm).getRequest(0)).getUri().toString());
    }

    @Test
    public void changePassword() throws Exception {
        // A fresh account, so changing its password cannot break logins that other tests use.
        newAccount("13900000004");
        click(open("13900000004"), R.id.lin_account);
        ChangePasswordActivity change = next(ChangePasswordActivity.class);
        set(change, R.id.et_old_pwd, "123456");
        set(change, R.id.et_new_pwd, "111111");
        set(change, R.id.et_new_pwd_again, "222222");
        // The old password is right here, so the toast can only come from 111111 and 222222
        // differing.
        click(change, R.id.txt_right_1);
        waitToast("两次输入的密码不一致");
        set(change, R.id.et_old_pwd, "000000");
        set(change, R.id.et_new_pwd_again, "111111");
        click(change, R.id.txt_right_1);
        // Now the new passwords match, and only the old one (000000) is wrong.
        waitToast("原密码错误");
        set(change, R.id.et_old_pwd, "123456");
        click(change, R.id.txt_right_1);
        dialog("修改成功，请重新登录", "确定");
        next(SplashActivity.class);
        assertTrue(main.isFinishing());
        // The server must accept the new password, proving the change reached it and not just the
        // UI.
        assertNotNull(server.login("13900000004", "111111"));
    }

    @Test
    public void logoutKeepsRememberedLogin() {
        // Started by hand rather than through startLoggedIn so the login screen's remember box is
        // ticked before login.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Waits out the splash delay; its started intent is then taken and replayed into a real
        // LoginActivity.
        idleFor(1000);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        LoginActivity login = controller.get();
        set(login, R.id.et_login_name, "13800000007");
        set(login, R.id.et_login_pwd, "123456");
        ((CheckBox) login.findViewById(R.id.cb_remrmber)).setChecked(true);
        click(login, R.id.btn_login);
        waitToast("登录成功");
        // Tears the first login screen down so the later next(LoginActivity) finds the one the
        // logout starts.
        controller.pause().stop().destroy();
        main = next(MainActivity.class);
        mine(main);
        click(main, R.id.lin_setting);
        SettingActivity setting = next(SettingActivity.class);
        click(setting, R.id.txt_exit_login_btn);
        dialog("您确定退出登录此应用吗？", "退出");
        next(SplashActivity.class);
        assertTrue(main.isFinishing());
        assertTrue(setting.isFinishing());
        // Logout leaves the cached token as an empty string, not absent.
        assertEquals("", AppCache.getString("token"));
        // The new splash needs the same delay before it starts the login screen.
        idleFor(1000);
        LoginActivity again = next(LoginActivity.class);
        // The remembered name, password and tick survive the logout and refill the form.
        assertEquals("13800000007", text(again, R.id.et_login_name));
        assertEquals("123456", text(again, R.id.et_login_pwd));
        assertTrue(((CheckBox) again.findViewById(R.id.cb_remrmber)).isChecked());
    }

    @Test
    public void forcedLogoutOn402() throws Exception {
        newAccount("13900000003");
        SettingActivity setting = open("13900000003");
        // The server drops this user's session, so the logout request gets the other-device reply
        // the class comment calls 402.
        server.kick(server.userId("13900000003"));
        click(setting, R.id.txt_exit_login_btn);
        dialog("您确定退出登录此应用吗？", "退出");
        // That reply routes through PushDownActivity, which shows the toast and then returns to
        // the splash.
        next(PushDownActivity.class);
        waitToast("该账号已在其他设备上登录");
        next(SplashActivity.class);
        assertTrue(main.isFinishing());
        assertEquals("", AppCache.getString("token"));
    }

    @Test
    public void deleteAccount() throws Exception {
        newAccount("13900000005");
        SettingActivity setting = open("13900000005");
        // A failed request: its message, and the loading dialog goes.
        server.breakPath("user/user_delete_json", 500);
        click(setting, R.id.lin_account_cancellation);
        dialog("警告", "注销");
        waitToast("服务器内部错误，请联系管理员");
        // The latest dialog is the loading one; it must be closed even though the request failed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Clears the injected failure so the second attempt reaches the real handler.
        server.breakPath(null, 0);
        click(setting, R.id.lin_account_cancellation);
        dialog("警告", "注销");
        next(SplashActivity.class);
        assertTrue(main.isFinishing());
        // The server reports -1 for a mobile it no longer has an account for.
        assertEquals(-1, server.userId("13900000005"));
    }
}
