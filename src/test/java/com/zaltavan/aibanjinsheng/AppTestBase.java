package com.zaltavan.aibanjinsheng;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltavan.aibanjinsheng.ui.login.SplashActivity;
import com.zaltavan.aibanjinsheng.util.AppCache;
import com.zaltavan.aibanjinsheng.util.Marco;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import appserver.AppServer;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the app-server stand-in runs once per JVM on loopback and Marco.API points at it; requests run
 * on Rx's real schedulers, so tests idle the main looper until the answer has arrived.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static AppServer server;

    @Before
    public void pointAtServer() {
        if (server == null) {
            server = AppServer.start();
        }
        Marco.API = server.url();
        // Each test has a new application and database; the DAO singleton must not keep the last test's.
        try {
            // The field name must match DBFactory's singleton field; if it changes, every test
            // fails here.
            java.lang.reflect.Field f = com.zaltavan.aibanjinsheng.db.DBFactory.class.getDeclaredField("dbFactory");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The bus, ButterKnife's click debounce and a broken server path outlive a test: run what is queued (the debounce
     * re-enables itself), mend the path and drop the subscribers of this test's screens, which are never destroyed.
     */
    @After
    public void resetSharedState() throws Exception {
        // Runs tasks still queued from the test before the shared state is reset.
        shadowOf(Looper.getMainLooper()).idle();
        // Mends whatever path the test broke.
        server.breakPath(null, 0);
        // Otto keeps its handlers in this private map; clearing it unregisters every subscriber at
        // once.
        java.lang.reflect.Field f = com.squareup.otto.Bus.class.getDeclaredField("handlersByType");
        f.setAccessible(true);
        ((java.util.Map<?, ?>) f.get(com.ty.eventbus.bus.BusProvider.getInstance())).clear();
    }

    /** Idles the main looper until the condition holds (10 s at most). */
    protected static void waitFor(Callable<Boolean> condition) {
        // Ten seconds of wall-clock time, not looper time.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                // Idles before the first check, so a condition already met returns at once.
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    // fail throws an AssertionError, which is not an Exception, so it passes the
                    // catch unchanged.
                    fail("timed out waiting");
                }
                // Gives the background threads time to post their replies.
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper's delayed tasks for the given time. */
    protected static void idleFor(long millis) {
        // Moves the looper's clock forward; only tasks due within that time run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** The next activity the app started, created and resumed; waits for it, and checks its class. */
    protected static <T extends Activity> T next(Class<T> expected) {
        return nextController(expected).get();
    }

    /** As next, with the activity's controller. */
    protected static <T extends Activity> ActivityController<T> nextController(Class<T> expected) {
        // An array so the anonymous class can hand the intent back.
        final Intent[] found = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each call takes the started intent off the queue, so it can be read only once.
                found[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return found[0] != null;
            }
        });
        // Must be the first activity started since the last one was taken; an earlier, unrelated
        // start fails here.
        assertEquals(expected.getName(), found[0].getComponent().getClassName());
        // setup() creates, starts and resumes the activity and makes it visible.
        return Robolectric.buildActivity(expected, found[0]).setup();
    }

    /**
     * Lets the replies to the requests just sent arrive, then takes the screen away before they are handled; none may
     * fail (on a device, an error that reaches RxJava's handler ends the app) or show a toast.
     */
    protected static void leaveBeforeReplies(ActivityController<?> screen) {
        final List<Throwable> crashes = new ArrayList<>();
        // Errors are collected here rather than rethrown, so the assertion below can list them.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) {
                crashes.add(t);
            }
        });
        // Only toasts from this point on are counted.
        org.robolectric.shadows.ShadowToast.reset();
        try {
            // Real time for replies to arrive; the main looper is not idled, so their handling
            // waits in the queue.
            Thread.sleep(500);
            // The screen is destroyed while those replies are still queued.
            screen.pause().stop().destroy();
            // Only now do the queued replies run, against the destroyed screen.
            idleFor(100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        } finally {
            // Restores the default handler even when the wait is interrupted.
            RxJavaPlugins.setErrorHandler(null);
        }
        // Comparing the list's text puts any collected errors into the failure message.
        assertEquals("[]", crashes.toString());
        assertEquals(0, org.robolectric.shadows.ShadowToast.shownToastCount());
    }

    /** Logs in on the server stand-in and keeps the session as LoginActivity does, then starts the app. */
    protected <T extends Activity> T startLoggedIn(String mobile, String password, Class<T> expected) {
        return launchLoggedIn(mobile, password, expected).get();
    }

    /** As startLoggedIn, with the activity's controller. */
    protected <T extends Activity> ActivityController<T> launchLoggedIn(String mobile, String password, Class<T> expected) {
        // Holds token, refresh token and user id, in that order; null when the login is refused.
        String[] session = server.login(mobile, password);
        assertNotNull("login " + mobile, session);
        AppCache.save("token", session[0]);
        AppCache.save("refresh_token", session[1]);
        // The user id is stored as an int.
        AppCache.save("userid", Integer.parseInt(session[2]));
        // The splash reads the saved session and starts the expected screen.
        Robolectric.buildActivity(SplashActivity.class).setup();
        return nextController(expected);
    }

    /** The text of a TextView on the screen. */
    protected static String text(Activity a, int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits for a toast with this text, then forgets the toasts shown so far. */
    protected static void waitToast(final String text) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return org.robolectric.shadows.ShadowToast.showedToast(text);
            }
        });
        // Reset so a later waitToast cannot match this toast again.
        org.robolectric.shadows.ShadowToast.reset();
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A hidden view hides its whole subtree, texts included.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Empty TextViews are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
