/*
 * Robolectric tests open a member's page from the member list and send friend requests from that
 * page, from list rows and as a bus event. The test logs the chat client in through chatAs before
 * the app login. It waits on polled conditions for the page tabs and the toasts. chatAs runs a
 * logout and then a login in sequence, and each step reports back through a Callback that sets its
 * own slot in a shared flag array.
 */
package com.zaltavan.aibanjinsheng.members;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.ty.eventbus.bus.BusProvider;
import com.zaltavan.aibanjinsheng.AppTestBase;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.event.makefriend.MakeFriendEvent;
import com.zaltavan.aibanjinsheng.model.response.AllMemberResponse;
import com.zaltavan.aibanjinsheng.ui.chat.utils.DemoHelper;
import com.zaltavan.aibanjinsheng.ui.main.MainActivity;
import com.zaltavan.aibanjinsheng.ui.personalcenter.PersonalCenterActivity;
import com.zaltavan.aibanjinsheng.ui.util.AppNavigator;
import com.zaltavan.aibanjinsheng.ui.widget.previewphoto.PreviewPhotoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A row's avatar opens the member's page (info, photo wall, criteria tabs); "加好友" on a row and on the page sends the
 * friend request; asking twice or asking yourself is refused.
 */
public class MemberPageTest extends AppTestBase {

    @Test
    public void opensPageAndAsksFriends() {
        chatAs("13800000012");
        MainActivity main = startLoggedIn("13800000012", "123456", MainActivity.class);
        RecyclerView list = (RecyclerView) main.findViewById(R.id.rv_allfriend);
        MemberListTest.waitForCount(list, 10);
        // Tapping the avatar, not the row's add button, is what starts PersonalCenterActivity.
        list.getChildAt(0).findViewById(R.id.iv_friend_head).performClick();
        final PersonalCenterActivity page = next(PersonalCenterActivity.class);
        final ViewPager pager = (ViewPager) page.findViewById(R.id.main_viewPager);
        // txt_height exists only after the info tab has been filled, so the assertions below wait
        // for the member's data.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return page.findViewById(R.id.txt_height) != null;
            }
        });
        assertEquals("晨曦", texts(page.findViewById(R.id.tv_name)).get(0));
        assertEquals("[年龄, 26, 居住地, 深圳市, 学历, 高中, 户籍, 城市, 身高, 163, 照片墙]",
                texts(pager.getChildAt(0)).toString());
        RecyclerView wall = (RecyclerView) page.findViewById(R.id.rv_picture_wall);
        // Member 晨曦 has two photos, and the second is tapped below. The preview gets the tapped
        // position, 1, as preview_photo_index.
        assertEquals(2, wall.getAdapter().getItemCount());
        wall.getChildAt(1).performClick();
        Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PreviewPhotoActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra("preview_photo_index", -1));

        ((RecyclerView) page.findViewById(R.id.recycler_types)).getChildAt(1).performClick();
        // Tab 1 of recycler_types moves the pager to page 1, the criteria page, which shows the
        // age range 25 to 35.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(texts(pager).toString().contains("最小年龄, 25岁, 最大年龄, 35岁"));

        page.findViewById(R.id.tv_add_friend).performClick();
        waitToast("发送请求成功，等待对方验证");
        // From the list (MakeFriendEvent type 0): already asked.
        list.getChildAt(0).findViewById(R.id.tv_add_friend).performClick();
        // The first row is the member already asked from the page, so this request is refused. Row
        // 1 has not been asked yet and succeeds.
        waitToast("已申请或已是好友");
        list.getChildAt(1).findViewById(R.id.tv_add_friend).performClick();
        waitToast("发送请求成功，等待对方验证");

        // Builds a member bean that carries only the user's own id, parsed by Gson, so the event
        // names the sender himself.
        AllMemberResponse.DataBean me = new Gson().fromJson("{\"id\":" + server.userId("13800000012") + "}",
                AllMemberResponse.DataBean.class);
        BusProvider.getInstance().post(new MakeFriendEvent(me, 0));
        // The toast is read without waiting, so the test relies on the event being handled while
        // post runs.
        assertEquals("不能添加自己为好友", ShadowToast.getTextOfLatestToast());
        // Your own page has no "加好友".
        new AppNavigator(main).gotoPersonalCenterScreen(me.getId() + "");
        final PersonalCenterActivity own = next(PersonalCenterActivity.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until the own page has finished loading, at which point the add button is
                // hidden.
                return own.findViewById(R.id.tv_add_friend).getVisibility() == View.GONE;
            }
        });
        assertEquals("小峰", texts(own.findViewById(R.id.tv_name)).get(0));
    }

    /** Logs the chat stand-in in as the member, as LoginActivity does after the app login. */
    static void chatAs(String mobile) {
        // The chat account name is the server id as a string, and its password is "chat" followed
        // by that id.
        final String uid = server.userId(mobile) + "";
        // Slot 0 belongs to the logout and slot 1 to the login.
        final boolean[] done = new boolean[2];
        // Logs out first and waits for it to finish, so the login starts only after the logout has
        // reported success.
        DemoHelper.getInstance().logout(true, new Callback(done, 0));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return done[0];
            }
        });
        EMClient.getInstance().login(uid, "chat" + uid, new Callback(done, 1));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return done[1];
            }
        });
    }

    /**
     * Only onSuccess sets the flag. After onError the flag stays false and waitFor keeps polling.
     */
    private static class Callback implements EMCallBack {
        private final boolean[] done;
        private final int index;

        Callback(boolean[] done, int index) {
            this.done = done;
            this.index = index;
        }

        public void onSuccess() {
            done[index] = true;
        }

        public void onError(int code, String error) {
        }

        public void onProgress(int progress, String status) {
        }
    }
}
