/*
 * Checks the app's first screens with nothing logged in. One test follows the splash's loading
 * text through its delay to the login screen and its visible fields; the other removes the active
 * network and checks the splash shows its no-network dialog and starts nothing.
 */
package com.zaltavan.aibanjinsheng.account;

import com.zaltavan.aibanjinsheng.AppTestBase;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.ui.login.LoginActivity;
import com.zaltavan.aibanjinsheng.ui.login.SplashActivity;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start (issue 2): with no token cached, SplashActivity ends with LoginActivity in front showing its fields. */
public class StartTest extends AppTestBase {

    @Test
    public void startsAtLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The loading layout holds exactly one text while the splash waits.
        assertEquals("[启动中...]", texts(splash.findViewById(R.id.layout_loading)).toString());
        // One second of idle lets the splash's delayed step run.
        idleFor(1000);
        LoginActivity login = next(LoginActivity.class);
        assertTrue(texts(login.getWindow().getDecorView()).containsAll(Arrays.asList("记住密码", "忘记密码", "登录", "注册新账号")));
        assertTrue(login.findViewById(R.id.et_login_name).isShown());
        assertTrue(login.findViewById(R.id.et_login_pwd).isShown());
    }

    @Test
    public void noNetworkStaysOnItsDialog() {
        // A null active network is how the shadow ConnectivityManager reports no connection.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        Robolectric.buildActivity(SplashActivity.class).setup();
        idleFor(1000);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您的设备无可用网络。请打开网络连接后重试！"));
        // No activity was started, so the app stays on the dialog.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
