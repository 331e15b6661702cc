package com.zaltavan.aibanjinsheng.account;

import android.widget.CheckBox;

import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.ui.login.ForgetPWDActivity;
import com.zaltavan.aibanjinsheng.ui.login.LoginActivity;
import com.zaltavan.aibanjinsheng.ui.login.PerfectInfoActivity;
import com.zaltavan.aibanjinsheng.ui.login.RegisterActivity;
import com.zaltavan.aibanjinsheng.ui.login.SplashActivity;
import com.zaltavan.aibanjinsheng.ui.my.ComWebViewActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Registration in two steps from the login screen, and a forgotten password reset by SMS code. */
public class RegisterTest extends AccountTestBase {

    @Test
    public void register() {
        LoginActivity login = toLogin();
        click(login, R.id.btn_register);
        RegisterActivity reg = next(RegisterActivity.class);
        click(reg, R.id.btn_next);
        // Next with nothing typed is refused for the missing phone.
        waitToast("请输入手机号！");
        // A taken phone: the server says so after the code.
        code(reg, "13800000001");
        set(reg, R.id.et_login_auth, server.smsCode("13800000001"));
        set(reg, R.id.et_login_pwd, "123456");
        click(reg, R.id.btn_next);
        // A valid code for a phone that is already registered still fails, with the server's
        // message.
        waitToast("该手机号已注册");
        code(reg, "13900000001");
        // After the code is sent, the button shows a countdown such as 59s.
        assertTrue(text(reg, R.id.btn_get_validate).matches("\\d+s"));
        set(reg, R.id.et_login_auth, "000000");
        click(reg, R.id.btn_next);
        // The server rejects a wrong code.
        waitToast("验证码错误");
        set(reg, R.id.et_login_auth, server.smsCode("13900000001"));
        click(reg, R.id.btn_next);

        // The right code moves on to the second step.
        PerfectInfoActivity info = next(PerfectInfoActivity.class);
        click(info, R.id.tv_agreement);
        ComWebViewActivity page = next(ComWebViewActivity.class);
        assertEquals("示例网用户注册协议", text(page, R.id.txt_title));
        // The test waits for the page text, which can arrive after the title is set.
        waitText(page, R.id.txt_content, "使用本应用即表示你同意");
        click(info, R.id.btn_complete);
        waitToast("请输入昵称！");
        set(info, R.id.et_nickname, "小新");
        click(info, R.id.btn_complete);
        waitToast("请输入年龄");
        set(info, R.id.tv_birthday, "28");
        click(info, R.id.ll_live_residence);
        // Confirming the picker without changing it fills the residence as province-city-district.
        dialog("选择居住地", "确定");
        assertEquals("广东省-深圳市-南山区", text(info, R.id.tv_residence));
        click(info, R.id.btn_complete);
        // Each click on complete stops at the first missing item: the nickname, then the age, then
        // the agreement.
        waitToast("请同意示例网用户注册协议！");
        ((CheckBox) info.findViewById(R.id.cb_agree)).setChecked(true);
        click(info, R.id.btn_complete);
        dialog("注册成功，请重新登录！", "去登陆");
        next(LoginActivity.class);
        // Leaving through the dialog for login also finishes the info screen.
        assertTrue(info.isFinishing());
        int uid = server.userId("13900000001");
        // The age and the city and county parts of the residence reached the server.
        assertEquals("28", server.field(uid, "age"));
        assertEquals("深圳市", server.field(uid, "city"));
        assertEquals("南山区", server.field(uid, "county"));
        assertNotNull(server.login("13900000001", "123456"));
    }

    @Test
    public void forgetPassword() throws Exception {
        // A fresh account keeps the password change away from the accounts other tests log in
        // with.
        newAccount("13900000002");
        LoginActivity login = toLogin();
        click(login, R.id.txt_forget_pwd);
        ForgetPWDActivity forget = next(ForgetPWDActivity.class);
        set(forget, R.id.et_phone, "13900000002");
        click(forget, R.id.btn_get_validate);
        waitToast("验证码已发送，请注意查收");
        set(forget, R.id.et_new_pwd, "654321");
        set(forget, R.id.et_validate, server.smsCode("13900000002"));
        // The title bar's right-hand action submits the reset.
        click(forget, R.id.txt_right_1);
        waitToast("修改成功,请重新登录");
        // After the reset the app returns to the splash rather than going straight to login.
        next(SplashActivity.class);
        // The old password no longer logs in, and the new one does.
        assertNull(server.login("13900000002", "123456"));
        assertNotNull(server.login("13900000002", "654321"));
    }

    /**
     * Types the phone and asks for a code, then waits for the sent toast so that server.smsCode
     * can read the code next.
     */
    private static void code(RegisterActivity reg, String mobile) {
        set(reg, R.id.et_login_name, mobile);
        click(reg, R.id.btn_get_validate);
        waitToast("验证码发送成功，请注意查收！");
    }
}
