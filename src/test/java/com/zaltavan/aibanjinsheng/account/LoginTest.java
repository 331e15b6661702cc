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

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
        waitToast("用户名或密码错误");
        assertFalse(login.isFinishing());
        assertEquals("", AppCache.getString("token"));
    }

    @Test
    public void loginOpensMainOnceAndRemembers() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        idleFor(1000);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        final LoginActivity login = controller.get();
        set(login, R.id.et_login_name, "13800000002");
        set(login, R.id.et_login_pwd, "abc123");
        ((CheckBox) login.findViewById(R.id.cb_remrmber)).setChecked(true);
        click(login, R.id.btn_login);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        // Back on the splash: its resume runs setup again beside the LoginEvent's, yet only one main screen opens.
        controller.pause().stop().destroy();
        splash.pause().resume();
        MainActivity main = next(MainActivity.class);
        assertEquals("会员", text(main, R.id.txt_title));
        settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(1002, AppCache.getInt("userid"));
        assertTrue(AppCache.getString("refresh_token").startsWith("r"));

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("13800000002", text(again, R.id.et_login_name));
        assertEquals("abc123", text(again, R.id.et_login_pwd));
        assertTrue(((CheckBox) again.findViewById(R.id.cb_remrmber)).isChecked());
    }

    @Test
    public void restoresSessionAtStart() {
        MainActivity main = startLoggedIn("13800000003", "123456", MainActivity.class);
        assertEquals("会员", text(main, R.id.txt_title));
        // A token the server no longer knows leads to login.
        AppCache.save("token", "stale");
        Robolectric.buildActivity(SplashActivity.class).setup();
        next(LoginActivity.class);
    }
}
