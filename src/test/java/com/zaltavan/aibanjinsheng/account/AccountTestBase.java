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

import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the account tests: views by id, toasts, dialogs, and fresh accounts for tests that change one. */
abstract class AccountTestBase extends AppTestBase {

    /** Registers an account with password 123456 on the server stand-in. */
    static void newAccount(String m) throws Exception {
        post("sms/sendSms253", "mobile=" + m);
        post("base/register_one", "mobile=" + m + "&password=123456&code=" + server.smsCode(m));
        post("base/register_two", "mobile=" + m + "&password=123456&nickname=new&age=30");
    }

    private static void post(String path, String form) throws Exception {
        // The reply stream is opened only to complete the request; an HTTP error status makes
        // getInputStream throw, which fails the calling test.
        URLConnection c = new URL(server.url() + "/api/v1/" + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes("UTF-8"));
        c.getInputStream().close();
    }

    static LoginActivity toLogin() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Runs a second of delayed main-looper tasks so the splash can start the next screen
        // before next looks for it.
        idleFor(1000);
        return next(LoginActivity.class);
    }

    static void mine(MainActivity main) {
        // Index 4 is the fifth tab, the last label in the tab bar.
        click(((ViewGroup) main.findViewById(R.id.lin_tabs)).getChildAt(4));
    }

    static void click(View view) {
        view.performClick();
        // Ten milliseconds of looper time runs what the click posted with a short delay.
        idleFor(10);
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static void set(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void waitText(final Activity a, final int id, final String start) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // isShown needs the view and all its ancestors to be visible, so matching text on
                // a hidden view does not count.
                return a.findViewById(id).isShown() && text(a, id).startsWith(start);
            }
        });
    }

    /** Waits for a dialog in front showing this text, and clicks the view with the text `click`. */
    static void dialog(final String text, String click) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && find(d.getWindow().getDecorView(), text) != null;
            }
        });
        // The dialog is looked up again because the condition returns only a boolean; the view to
        // click is matched by exact text.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), click));
    }

    private static View find(View view, String text) {
        // Depth-first search: the first TextView whose text equals the given text wins, and the
        // starting view is checked first.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The activity the last click started (not launched), named below ui. */
    static Intent started(String name) {
        // Takes the next started intent without launching its activity, so each call uses up one
        // intent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.zaltavan.aibanjinsheng.ui." + name, intent.getComponent().getClassName());
        return intent;
    }
}
