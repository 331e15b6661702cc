package com.zaltavan.aibanjinsheng.infopark;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zaltavan.aibanjinsheng.AppTestBase;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.ui.main.MainActivity;
import com.zaltavan.aibanjinsheng.ui.message.MessageCentreActivity;
import com.zaltavan.aibanjinsheng.ui.message.MessageDetailActivity;
import com.zaltavan.aibanjinsheng.ui.message.fragment.ConsultationMsgFragment;
import com.zaltavan.aibanjinsheng.ui.message.fragment.SystemMsgFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The message centre from the mine tab: paged lists (a failed page comes again), unread dots, reading marks read, read
 * again; replies that come after the centre has gone find no views.
 */
public class MessageCentreTest extends AppTestBase {

    private MainActivity main;
    private MessageCentreActivity centre;
    private ActivityController<MessageCentreActivity> screen;

    @Test
    public void readMessages() {
        openCentre();
        final RecyclerView news = list(ConsultationMsgFragment.class, R.id.recycler_view);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for a first page of 10 rows and for both tabs to show a dot.
                return news.getAdapter().getItemCount() == 10 && dot(0) && dot(1);
            }
        });
        assertEquals("[资讯消息, 系统消息]", texts(centre.findViewById(R.id.recycler_types)).toString());
        // The next page comes when the list rests at its end; after a failure, the same page comes.
        server.breakPath("user/lists_msg_news", 500);
        // Scrolls to the last row and idles for layout. Reporting the scroll at rest then asks for
        // the next page.
        news.scrollToPosition(9);
        idleFor(100);
        news.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // After this failure, the same page is asked for again below.
        waitToast("服务器内部错误，请联系管理员");
        server.breakPath(null, 0);
        news.scrollToPosition(9);
        idleFor(100);
        news.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // 12 is the first 10 rows plus 2 on the next page.
                return news.getAdapter().getItemCount() == 12;
            }
        });
        // Scrolls back to the top so row 0 has a view holder to tap.
        news.scrollToPosition(0);
        idleFor(100);
        assertEquals("欢迎加入爱伴今生", open(news, 0));

        // System messages: 3 unread; reading one twice counts it once, so the dot stays while one is unread.
        ((ViewGroup) centre.findViewById(R.id.recycler_types)).getChildAt(1).performClick();
        final RecyclerView system = list(SystemMsgFragment.class, R.id.rv_system_msg);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return system.getAdapter().getItemCount() == 3;
            }
        });
        assertEquals("你的账号已注册成功", open(system, 0));
        // Reading the row hides its own dot.
        assertEquals(View.INVISIBLE, system.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.view_msg_point).getVisibility());
        // Reading it again shows the same text and must not be counted twice.
        assertEquals("你的账号已注册成功", open(system, 0));
        open(system, 1);
        // Lets the read replies land, so the dot staying visible is not just a late answer.
        settle();
        assertTrue(dot(1));
        open(system, 2);
        // With row 2 read, all three are read and the tab dot goes.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !dot(1);
            }
        });

        // The server keeps the read state: a new visit shows no unread system message.
        centre.finish();
        openCentre();
        final RecyclerView again = list(SystemMsgFragment.class, R.id.rv_system_msg);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Tab 0 keeps its dot because the news messages are still unread.
                return again.getAdapter().getItemCount() == 3 && dot(0);
            }
        });
        settle();
        assertFalse(dot(1));
    }

    @Test
    public void leavingWhileMessagesLoad() {
        openCentre();
        ((XRecyclerView) list(ConsultationMsgFragment.class, R.id.recycler_view)).refresh();
        ((XRecyclerView) list(SystemMsgFragment.class, R.id.rv_system_msg)).refresh();
        // Both lists start a refresh just before the screen is left.
        leaveBeforeReplies(screen);
    }

    private void openCentre() {
        // Only the first call logs in and turns to tab 4. Later calls reuse main.
        if (main == null) {
            main = startLoggedIn("13800000021", "123456", MainActivity.class);
            ((ViewGroup) main.findViewById(R.id.lin_tabs)).getChildAt(4).performClick();
            idleFor(100);
        }
        main.findViewById(R.id.lin_message).performClick();
        // The controller is kept so a test can take the screen down itself.
        screen = nextController(MessageCentreActivity.class);
        centre = screen.get();
    }

    private RecyclerView list(Class<?> type, int id) {
        for (Fragment f : centre.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == type) {
                return (RecyclerView) f.getView().findViewById(id);
            }
        }
        // Thrown with the class when no fragment of it is in the centre.
        throw new AssertionError(type);
    }

    /** Whether tab i of the strip shows its red dot. */
    private boolean dot(int i) {
        View tab = ((ViewGroup) centre.findViewById(R.id.recycler_types)).getChildAt(i);
        return tab.findViewById(R.id.view_topic_point).getVisibility() == View.VISIBLE;
    }

    /** Taps row i and returns the text of the detail screen it opens. */
    private static String open(RecyclerView list, int i) {
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
        return ((TextView) next(MessageDetailActivity.class).findViewById(R.id.tv_message_details)).getText().toString();
    }

    /** Lets the answers in flight arrive. */
    private static void settle() {
        // Waits 500 ms of wall time, with waitFor polling until that time has passed.
        final long end = System.currentTimeMillis() + 500;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return System.currentTimeMillis() > end;
            }
        });
    }
}
