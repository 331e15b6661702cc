package com.zaltavan.aibanjinsheng.members;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zaltavan.aibanjinsheng.AppTestBase;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.ui.main.MainActivity;
import com.zaltavan.aibanjinsheng.util.AppCache;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

/**
 * The member list pages to its end (22 others, 10 a page) and starts over on a pull; the same-city tab lists only the
 * user's city. A refresh the server refuses empties the lists; replies that come after main has gone find no views.
 */
public class MemberListTest extends AppTestBase {

    @Test
    public void pagesToTheEndAndRefreshes() {
        MainActivity main = startLoggedIn("13800000010", "123456", MainActivity.class);
        final RecyclerView list = (RecyclerView) main.findViewById(R.id.rv_allfriend);
        // The first page holds 10 rows.
        waitForCount(list, 10);
        // Row texts are name, city and the add button.
        assertEquals("[晨曦, 深圳市, 加好友]", texts(list.getChildAt(0)).toString());
        scrollToEnd(list);
        waitForCount(list, 20);
        // The third page holds the rest (22 seed members besides the user, more if a test registered some).
        scrollToEnd(list);
        // The third page's size depends on how many members other tests registered, so only "more
        // than 20" is awaited.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() > 20;
            }
        });
        int total = list.getAdapter().getItemCount();
        // The next page is empty (no more); reaching the end again asks for nothing.
        scrollToEnd(list);
        // A second of idling gives any page request time to land. An unchanged count shows none
        // was made.
        idleFor(1000);
        scrollToEnd(list);
        idleFor(1000);
        assertEquals(total, list.getAdapter().getItemCount());

        list.scrollToPosition(0);
        idleFor(100);
        long t = SystemClock.uptimeMillis();
        // A drag from the top downward by half the list's height is the pull that refreshes back
        // to the first page of 10.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 10 + list.getHeight() / 2, 0));
        waitForCount(list, 10);

        ((ViewGroup) main.findViewById(R.id.lin_tabs)).getChildAt(1).performClick();
        idleFor(100);
        RecyclerView city = (RecyclerView) main.findViewById(R.id.rv_samefriend);
        // The same-city tab lists 5 members here.
        waitForCount(city, 5);
        for (int i = 0; i < city.getChildCount(); i++) {
            assertEquals("广州市", texts(city.getChildAt(i)).get(1));
        }
    }

    @Test
    public void lapsedSessionEmptiesTheLists() {
        MainActivity main = startLoggedIn("13800000010", "123456", MainActivity.class);
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.lin_tabs);
        XRecyclerView all = (XRecyclerView) main.findViewById(R.id.rv_allfriend);
        waitForCount(all, 10);
        tabs.getChildAt(1).performClick();
        idleFor(100);
        XRecyclerView city = (XRecyclerView) main.findViewById(R.id.rv_samefriend);
        waitForCount(city, 5);
        // The server no longer knows the session: a refresh answers 登录已失效, and the rows go.
        AppCache.save("token", "stale");
        city.refresh();
        waitToast("登录已失效");
        idleFor(100);
        assertEquals(0, city.getChildCount());
        // Switch back to the all tab before refreshing its list.
        tabs.getChildAt(0).performClick();
        all.refresh();
        waitToast("登录已失效");
        idleFor(100);
        assertEquals(0, all.getChildCount());
    }

    @Test
    public void leavingMainWhileListsLoad() {
        ActivityController<MainActivity> main = launchLoggedIn("13800000010", "123456", MainActivity.class);
        ViewGroup tabs = (ViewGroup) main.get().findViewById(R.id.lin_tabs);
        // The same-city and info park tabs load as they open; the member list refreshes.
        tabs.getChildAt(1).performClick();
        tabs.getChildAt(2).performClick();
        // Running the pending transactions creates both tabs' views, so their loads are in flight
        // when main goes.
        main.get().getSupportFragmentManager().executePendingTransactions();
        ((XRecyclerView) main.get().findViewById(R.id.rv_allfriend)).refresh();
        leaveBeforeReplies(main);
    }

    /**
     * The count must match exactly. A list that passes the count never matches, and the wait runs
     * out.
     */
    static void waitForCount(final RecyclerView list, final int count) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == count;
            }
        });
    }

    /** Scrolls to the last row and lets the scroll come to rest, as a fling to the end does. */
    private static void scrollToEnd(RecyclerView list) {
        // Jumping to a position reports no scroll state, so the idle state is reported by hand
        // below.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idleFor(100);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        idleFor(100);
    }
}
