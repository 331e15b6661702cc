package com.zaltavan.aibanjinsheng.account;

import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.ui.login.PushDownActivity;
import com.zaltavan.aibanjinsheng.ui.login.SplashActivity;
import com.zaltavan.aibanjinsheng.ui.main.MainActivity;
import com.zaltavan.aibanjinsheng.ui.setting.SettingActivity;
import com.zaltavan.aibanjinsheng.util.AppCache;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The session: an expired token is refreshed (HTTP 401), a login elsewhere logs out (HTTP 402). */
public class SessionTest extends AccountTestBase {

    @Test
    public void refreshesTokenOn401() {
        String[] session = server.login("13800000004", "123456");
        AppCache.save("token", session[0]);
        AppCache.save("refresh_token", session[1]);
        AppCache.save("userid", Integer.parseInt(session[2]));
        server.expireToken(session[0]);
        Robolectric.buildActivity(SplashActivity.class).setup();
        next(MainActivity.class);
        assertNotEquals(session[0], AppCache.getString("token"));
        assertNotEquals(session[1], AppCache.getString("refresh_token"));
    }

    @Test
    public void forcedLogoutOn402() throws Exception {
        newAccount("13900000003");
        MainActivity main = startLoggedIn("13900000003", "123456", MainActivity.class);
        mine(main);
        click(main, R.id.lin_setting);
        SettingActivity setting = next(SettingActivity.class);
        server.kick(server.userId("13900000003"));
        click(setting, R.id.txt_exit_login_btn);
        clickDialog("退出");
        next(PushDownActivity.class);
        waitToast("该账号已在其他设备上登录");
        next(SplashActivity.class);
        assertTrue(main.isFinishing());
        assertTrue(setting.isFinishing());
        assertEquals("", AppCache.getString("token"));
    }
}
