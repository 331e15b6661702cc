package com.zaltavan.aibanjinsheng.account;

import android.content.Intent;
import android.widget.CheckBox;

import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.ui.login.LoginActivity;
import com.zaltavan.aibanjinsheng.ui.login.SplashActivity;
import com.zaltavan.aibanjinsheng.ui.main.MainActivity;
import com.zaltavan.aibanjinsheng.util.AppCache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in from the start, remembering the credentials, and restoring the session at the next start. */
public class LoginTest extends AccountTestBase {

    @Test
    public void wrongPasswordShowsServerMessage() {
        LoginActivity login = toLogin();
        set(login, R.id.et_login_name, "13800000002");
        set(login, R.id.et_login_pwd, "123456");
        click(login, R.id.btn_login);
        // The toast text is the server's own message for the failed login.
        waitToast("用户名或密码错误");
        // The empty string is what AppCache gives for the token, since none was saved.
        assertEquals("", AppCache.getString("token"));
    }

    @Test
    public void loginOpensMainOnceAndRemembers() throws Exception {
        // The splash controller is kept so it can be resumed later, as when the user returns to
        // it.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        idleFor(1000);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Login is launched from the intent the splash started, and its controller is kept so the
        // screen can be destroyed afterwards.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        LoginActivity login = controller.get();
        set(login, R.id.et_login_name, "13800000002");
        set(login, R.id.et_login_pwd, "abc123");
        ((CheckBox) login.findViewById(R.id.cb_remrmber)).setChecked(true);
        click(login, R.id.btn_login);
        waitToast("登录成功");
        // Back on the splash: its resume runs setup again beside the LoginEvent's, yet only one main screen opens.
        controller.pause().stop().destroy();
        // Pausing and resuming the splash replays its resume path while the login event is also
        // being handled.
        splash.pause().resume();
        MainActivity main = next(MainActivity.class);
        assertEquals("会员", text(main, R.id.txt_title));
        // A real sleep gives a second, slower reply time to arrive; a short idle then handles it,
        // and after that no further activity may have been started.
        Thread.sleep(800);
        idleFor(10);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Login also stored the refresh token; this checks only its first letter.
        assertTrue(AppCache.getString("refresh_token").startsWith("r"));

        // A fresh login screen must read back the remembered number, the password and the checked
        // box.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("13800000002", text(again, R.id.et_login_name));
        assertEquals("abc123", text(again, R.id.et_login_pwd));
        assertTrue(((CheckBox) again.findViewById(R.id.cb_remrmber)).isChecked());
    }

    @Test
    public void restoresSessionAtStart() {
        // An expired token is refreshed (HTTP 401) on the way.
        String[] session = server.login("13800000003", "123456");
        AppCache.save("token", session[0]);
        AppCache.save("refresh_token", session[1]);
        AppCache.save("userid", Integer.parseInt(session[2]));
        // The session is saved the same way launchLoggedIn saves it, then expired on the server so
        // the first request is refused with 401.
        server.expireToken(session[0]);
        Robolectric.buildActivity(SplashActivity.class).setup();
        next(MainActivity.class);
        // Both tokens differ from the saved ones, so the refresh ran and its result was stored.
        assertNotEquals(session[0], AppCache.getString("token"));
        assertNotEquals(session[1], AppCache.getString("refresh_token"));
        // A token the server no longer knows leads to login.
        AppCache.save("token", "stale");
        Robolectric.buildActivity(SplashActivity.class).setup();
        next(LoginActivity.class);
        // A server that answers 401 even after each refresh: the refreshes stop, and login follows.
        server.breakPath("user/userCenter_get_json", 401);
        Robolectric.buildActivity(SplashActivity.class).setup();
        next(LoginActivity.class);
    }
}
