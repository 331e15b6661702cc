package com.zaltavan.aibanjinsheng.account;

import com.zaltavan.aibanjinsheng.AppTestBase;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.ui.login.LoginActivity;
import com.zaltavan.aibanjinsheng.ui.login.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start (issue 2): with no token cached, SplashActivity ends with LoginActivity in front showing its fields. */
public class StartTest extends AppTestBase {

    @Test
    public void startsAtLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("[启动中...]", texts(splash.findViewById(R.id.layout_loading)).toString());
        idleFor(1000);
        LoginActivity login = next(LoginActivity.class);
        assertTrue(texts(login.getWindow().getDecorView()).containsAll(Arrays.asList("记住密码", "忘记密码", "登录", "注册新账号")));
        assertTrue(login.findViewById(R.id.et_login_name).isShown());
        assertTrue(login.findViewById(R.id.et_login_pwd).isShown());
    }
}
