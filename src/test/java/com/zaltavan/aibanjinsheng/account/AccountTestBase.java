package com.zaltavan.aibanjinsheng.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltavan.aibanjinsheng.AppTestBase;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.ui.login.LoginActivity;
import com.zaltavan.aibanjinsheng.ui.login.SplashActivity;
import com.zaltavan.aibanjinsheng.ui.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the account tests: screens by id, toasts, dialogs, and fresh accounts for tests that change one. */
abstract class AccountTestBase extends AppTestBase {

    /** Registers an account (password 123456) on the server stand-in, for tests that change or delete it. */
    static void newAccount(String mobile) throws Exception {
        post("sms/sendSms253", "mobile=" + mobile);
        post("base/register_one", "mobile=" + mobile + "&password=123456&code=" + server.smsCode(mobile));
        post("base/register_two", "mobile=" + mobile + "&password=123456&sex=" + URLEncoder.encode("女", "UTF-8")
                + "&age=30&nickname=" + URLEncoder.encode("新人", "UTF-8"));
    }

    private static void post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/api/v1/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes("UTF-8"));
        c.getInputStream().close();
    }

    /** Starts the app with no session and returns the login screen it opens. */
    static LoginActivity toLogin() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        idleFor(1000);
        return next(LoginActivity.class);
    }

    /** Opens the mine tab. */
    static void mine(MainActivity main) {
        click(((ViewGroup) main.findViewById(R.id.lin_tabs)).getChildAt(4));
    }

    static void click(View view) {
        view.performClick();
        idleFor(10);
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static void set(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void waitToast(final String text) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Lets the answers in flight arrive. */
    static void settle() {
        final long end = System.currentTimeMillis() + 800;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return System.currentTimeMillis() > end;
            }
        });
    }

    /** Waits for a dialog in front that shows this text. */
    static void waitDialog(final String text) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && find(d.getWindow().getDecorView(), text) != null;
            }
        });
    }

    /** Clicks the view showing this text in the dialog in front. */
    static void clickDialog(String text) {
        View found = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull(text, found);
        click(found);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The activity the last click started, not launched. */
    static Intent started(Class<?> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(expected.getName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
