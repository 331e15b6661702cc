package com.zaltavan.aibanjinsheng.chat;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.zaltavan.aibanjinsheng.AppTestBase;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.ui.chat.ChatActivity;
import com.zaltavan.aibanjinsheng.ui.chat.fragment.ContactListFragment;
import com.zaltavan.aibanjinsheng.ui.chat.fragment.ConversationListFragment;
import com.zaltavan.aibanjinsheng.ui.chat.utils.DemoHelper;
import com.zaltavan.aibanjinsheng.ui.main.MainActivity;
import com.zaltavan.aibanjinsheng.ui.main.fragment.ChatFragment;
import com.zaltavan.aibanjinsheng.ui.personalcenter.PersonalCenterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The chat tab's two lists, a chat started from a member's page and read by the other account, an empty message. */
public class ChatTest extends AppTestBase {

    /**
     * A callback that ignores every result; the chat calls that take it are followed by waitFor on
     * the client's state instead.
     */
    private static final EMCallBack NONE = new EMCallBack() {
        public void onSuccess() {
        }

        public void onError(int code, String error) {
        }

        public void onProgress(int progress, String status) {
        }
    };

    @Test
    public void chatFromMemberPageReachesOtherAccount() {
        // An older message to 1001 from 1023, sent through the chat stand-in.
        chatAs("1023");
        // Sent before 1021 writes, so in 1001's list this conversation must come second.
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("早上好", "1001"));

        // 1021 asks 晨曦 (1001, first in the member list) to be friends from her page.
        MainActivity main = login("13800000021", "1021");
        // The member list on the home screen fills from the server; row 0 is expected to be 晨曦.
        final RecyclerView members = (RecyclerView) main.findViewById(R.id.rv_allfriend);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return members.getChildCount() > 0;
            }
        });
        // The head image, not the row, opens the member's page.
        members.getChildAt(0).findViewById(R.id.iv_friend_head).performClick();
        final PersonalCenterActivity page = next(PersonalCenterActivity.class);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "晨曦".equals(((TextView) page.findViewById(R.id.tv_name)).getText().toString());
            }
        });
        // The add-friend tap must both confirm the request and open the chat checked below.
        page.findViewById(R.id.tv_add_friend).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.showedToast("发送请求成功，等待对方验证");
            }
        });

        // The page opens the chat with her (type 3), titled with her nickname.
        ChatActivity talk = next(ChatActivity.class);
        assertEquals("晨曦", ((TextView) talk.findViewById(R.id.txt_title)).getText().toString());
        ((EditText) talk.findViewById(R.id.et_message)).setText("你好，晨曦");
        talk.findViewById(R.id.btn_send).performClick();
        RecyclerView messages = (RecyclerView) talk.findViewById(R.id.rv_messages);
        // One row, whose second text is the message body.
        waitFor(rows(messages, 1));
        assertEquals("你好，晨曦", texts(messages).get(1));
        // The input is emptied after a successful send.
        assertEquals("", ((EditText) talk.findViewById(R.id.et_message)).getText().toString());

        // 我的好友 lists her; a tap opens the same chat.
        ChatFragment chat = chatTab(main);
        // Found before the tap below, so the contacts page exists before it is shown.
        RecyclerView contacts = list(chat, ContactListFragment.class);
        ((RecyclerView) chat.getView().findViewById(R.id.recycler_types)).getChildAt(1).performClick();
        // The second entry of the type strip switched to the contacts page; 晨曦 is now listed as a
        // friend.
        waitFor(rows(contacts, 1));
        assertEquals(Arrays.asList("晨曦"), texts(contacts));
        shown(contacts, 0).performClick();
        // The contact's tap passes her chat id 1001 as the userId extra.
        assertEquals("1001", next(ChatActivity.class).getIntent().getStringExtra("userId"));

        // 1001 finds it newest first in 聊天记录, unread, and reads it.
        main = login("13800000001", "1001");
        RecyclerView conversations = list(chatTab(main), ConversationListFragment.class);
        // Two conversations: 1021's new message and 1023's older one.
        waitFor(rows(conversations, 2));
        assertEquals(Arrays.asList("1021", "你好，晨曦"), texts(shown(conversations, 0)).subList(0, 2));
        // The unread badge counts the single message from 1021.
        assertEquals("1", ((TextView) shown(conversations, 0).findViewById(R.id.tv_unread)).getText().toString());
        assertEquals("早上好", texts(shown(conversations, 1)).get(1));
        shown(conversations, 0).performClick();
        talk = next(ChatActivity.class);
        messages = (RecyclerView) talk.findViewById(R.id.rv_messages);
        waitFor(rows(messages, 1));
        assertEquals("你好，晨曦", texts(messages).get(1));
        // Opening the conversation marks it read in the chat client.
        assertEquals(0, EMClient.getInstance().chatManager().getConversation("1021").getUnreadMsgCount());
    }

    @Test
    public void emptyListsAndEmptyMessage() throws Exception {
        // 1022's only contact, made on the chat server; not in her member list, so shown by id.
        chatAs("1022");
        // The contact exists only on the chat server, so the list can only show the bare id.
        EMClient.getInstance().contactManager().addContact("1016", "");
        MainActivity main = startLoggedIn("13800000022", "123456", MainActivity.class);
        ChatFragment chat = chatTab(main);
        final RecyclerView conversations = list(chat, ConversationListFragment.class);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The empty text is looked for in the list's parent, outside the RecyclerView
                // itself.
                return texts((View) conversations.getParent()).contains("暂无聊天记录");
            }
        });
        RecyclerView contacts = list(chat, ContactListFragment.class);
        ((RecyclerView) chat.getView().findViewById(R.id.recycler_types)).getChildAt(1).performClick();
        waitFor(rows(contacts, 1));
        assertEquals(Arrays.asList("1016"), texts(contacts));
        shown(contacts, 0).performClick();
        ChatActivity talk = next(ChatActivity.class);
        assertEquals("1016", ((TextView) talk.findViewById(R.id.txt_title)).getText().toString());

        // Blank text is not sent.
        ((EditText) talk.findViewById(R.id.et_message)).setText("  ");
        talk.findViewById(R.id.btn_send).performClick();
        assertEquals("消息不能为空", ShadowToast.getTextOfLatestToast());
        // Still null: the blank send created no conversation with 1016.
        assertNull(EMClient.getInstance().chatManager().getConversation("1016"));
    }

    /** Logs out of chat, logs the stand-in in as uid (as LoginActivity does after the app login). */
    private static void chatAs(final String uid) {
        // Logs out first so login below is not refused for an already signed-in client.
        DemoHelper.getInstance().logout(true, NONE);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return EMClient.getInstance().getCurrentUser().isEmpty();
            }
        });
        // The chat password is "chat" plus the uid, e.g. chat1021.
        EMClient.getInstance().login(uid, "chat" + uid, NONE);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return EMClient.getInstance().getCurrentUser().equals(uid);
            }
        });
    }

    /**
     * The chat user must be switched before the app login starts MainActivity.
     */
    private MainActivity login(String mobile, String uid) {
        chatAs(uid);
        return startLoggedIn(mobile, "123456", MainActivity.class);
    }

    private static ChatFragment chatTab(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.lin_tabs)).getChildAt(3).performClick();
        idleFor(100);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChatFragment) {
                return (ChatFragment) f;
            }
        }
        throw new AssertionError("no chat tab");
    }

    /** The list of the chat tab's page of the given class. */
    private static RecyclerView list(final ChatFragment chat, final Class<? extends Fragment> page) {
        // A one-slot array lets the anonymous Callable hand back the list it found.
        final RecyclerView[] found = new RecyclerView[1];
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                for (Fragment f : chat.getChildFragmentManager().getFragments()) {
                    // A page without a view is not created yet; the poll keeps going until it is.
                    if (page.isInstance(f) && f.getView() != null) {
                        found[0] = (RecyclerView) f.getView().findViewById(R.id.rv_list);
                    }
                }
                return found[0] != null;
            }
        });
        return found[0];
    }

    private static Callable<Boolean> rows(final RecyclerView list, final int count) {
        return new Callable<Boolean>() {
            public Boolean call() {
                // Counts laid-out rows, which equals the item count only for short lists.
                return list.getChildCount() == count;
            }
        };
    }

    private static View shown(RecyclerView list, int position) {
        // Works only for rows currently laid out on screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
