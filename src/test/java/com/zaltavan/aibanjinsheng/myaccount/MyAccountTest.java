/*
 * Robolectric tests reach the account screen from the mine tab and cover packages, payment, bills
 * and coins. Choosing a package, paying with Alipay or WeChat, and failures or empty pages in the
 * bill lists are all covered. The field main holds the logged-in MainActivity across openAccount
 * calls, so a test may log in by itself and then pass null to reuse it. Payment outcomes are read
 * from shown dialogs, toasts, the quota text and the server's number field. nextPageAfterFailure
 * breaks a server path to fail one page load and then clears it so the retry succeeds.
 */
package com.zaltavan.aibanjinsheng.myaccount;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.sdk.app.PayTask;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zaltavan.aibanjinsheng.AppTestBase;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.http.APIRequestUtil;
import com.zaltavan.aibanjinsheng.model.response.EmptyModel;
import com.zaltavan.aibanjinsheng.ui.main.MainActivity;
import com.zaltavan.aibanjinsheng.ui.myaccount.BillHistoryActivity;
import com.zaltavan.aibanjinsheng.ui.myaccount.MyAccountActivity;
import com.zaltavan.aibanjinsheng.ui.myaccount.PayOkActivity;
import com.zaltavan.aibanjinsheng.ui.myaccount.fragment.FriendsOrderFragment;
import com.zaltavan.aibanjinsheng.ui.myaccount.fragment.PaymentOrderFragment;
import com.zaltavan.aibanjinsheng.ui.mymoney.MoneyDetailsActivity;
import com.zaltavan.aibanjinsheng.ui.mymoney.MyMoneyActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.functions.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * My account from the mine tab: packages, paying (Alipay stand-in, WeChat without its app), bills (a failed page comes
 * again; replies after leaving find no views) and coins.
 */
public class MyAccountTest extends AppTestBase {

    /**
     * Set by startLoggedIn, either in a test or in openAccount. Must be set before
     * openAccount(null) is called.
     */
    private MainActivity main;

    /**
     * With no package chosen, both pay buttons only toast. For WeChat, the unchanged dialog count
     * also shows that no dialog was opened.
     */
    @Test
    public void payingWithNoPackageChosen() {
        MyAccountActivity acc = openAccount("13800000010");
        assertEquals("0位", text(acc, R.id.tv_money_num));
        acc.findViewById(R.id.tv_alipay).performClick();
        assertEquals("请选择套餐", ShadowToast.getTextOfLatestToast());
        idleFor(100);
        // Reset so the toast read below can only come from the WeChat click.
        ShadowToast.reset();
        int dialogs = ShadowDialog.getShownDialogs().size();
        acc.findViewById(R.id.tv_wechapay).performClick();
        assertEquals("请选择套餐", ShadowToast.getTextOfLatestToast());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void unpaidLeavesQuotaAndListsOrders() {
        MyAccountActivity acc = openAccount("13800000011");
        choose(acc, 1);
        int dialogs = ShadowDialog.getShownDialogs().size();
        acc.findViewById(R.id.tv_alipay).performClick();
        // The Alipay click shows two dialogs and closes the last one. The log under tag msp marks
        // that the payment call has run.
        awaitDialogs(dialogs + 2);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !ShadowLog.getLogsForTag("msp").isEmpty();
            }
        });
        // Gives late replies 500 ms to arrive, so the unchanged quota is not checked too early.
        settle();
        assertEquals("0位", text(acc, R.id.tv_money_num));
        ShadowToast.reset();
        acc.findViewById(R.id.tv_wechapay).performClick();
        // WeChat adds two more dialogs and no toast, and the quota both on screen and on the
        // server stays 0.
        awaitDialogs(dialogs + 4);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertEquals("0位", text(acc, R.id.tv_money_num));
        assertEquals("0", server.field(1011, "number"));

        acc.findViewById(R.id.txt_right_1).performClick();
        BillHistoryActivity bills = next(BillHistoryActivity.class);
        final RecyclerView list = list(bills, PaymentOrderFragment.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == 2;
            }
        });
        idleFor(100);
        String rows = texts(list).toString();
        // Both unpaid orders are for the chosen package at ¥25.00. The regex accepts any time that
        // starts with a four-digit year.
        assertTrue(rows, rows.matches("\\[超值套餐, ¥25.00, \\d{4}-.+, 未支付, 超值套餐, ¥25.00, .+, 未支付]"));
        nextPageAfterFailure(list, "order/userLists_order_pay");
    }

    @Test
    public void paidAlipayRaisesQuota() {
        // Wrapped in try/finally so the paid switch is turned back off even when an assertion
        // fails, and later tests see unpaid again.
        PayTask.setPaidForTest(true);
        try {
            MyAccountActivity acc = openAccount("13800000012");
            choose(acc, 0);
            acc.findViewById(R.id.tv_alipay).performClick();
            PayOkActivity ok = next(PayOkActivity.class);
            // Package 0 costs ¥6.00. A successful payment raises the quota to 1, both on screen
            // and on the server.
            assertEquals("¥6.00", text(ok, R.id.tv_jiage));
            assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
            assertEquals("1位", text(acc, R.id.tv_money_num));
            assertEquals("1", server.field(1012, "number"));
            ok.findViewById(R.id.tv_fanhui).performClick();
            assertTrue(ok.isFinishing());
        } finally {
            PayTask.setPaidForTest(false);
        }
    }

    @Test
    public void billListsPagedWithEmptyView() {
        main = startLoggedIn("13800000013", "123456", MainActivity.class);
        final boolean[] applied = new boolean[1];
        Map<String, Object> fid = Collections.<String, Object>singletonMap("fid", 1012);
        // Sends the friend request straight through the API, without the UI, so a friend order
        // exists before the bills open. The error consumer does nothing, so a failure leaves
        // applied false and waitFor keeps polling.
        APIRequestUtil.applyFriends(fid, new Consumer<EmptyModel>() {
            @Override
            public void accept(EmptyModel r) {
                applied[0] = r.getCode() == 1;
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) {
            }
        });
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return applied[0];
            }
        });
        // Passing null reuses the main activity logged in above instead of logging in again.
        MyAccountActivity acc = openAccount(null);
        acc.findViewById(R.id.txt_right_1).performClick();
        // The controller, not only the activity, is needed so leaveBeforeReplies can end the
        // screen at the end.
        ActivityController<BillHistoryActivity> screen = nextController(BillHistoryActivity.class);
        final BillHistoryActivity bills = screen.get();
        // The empty layout is a sibling of the list under the same parent, so it is looked up from
        // the list's parent.
        final View payEmpty = ((View) list(bills, PaymentOrderFragment.class).getParent()).findViewById(R.id.layout_empty);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return payEmpty.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("[支付订单, 好友订单]", texts(bills.findViewById(R.id.rv_bill_types)).toString());

        ((ViewGroup) bills.findViewById(R.id.rv_bill_types)).getChildAt(1).performClick();
        idleFor(100);
        final RecyclerView friends = list(bills, FriendsOrderFragment.class);
        final View friendsEmpty = ((View) friends.getParent()).findViewById(R.id.layout_empty);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return friends.getAdapter().getItemCount() == 1;
            }
        });
        idleFor(100);
        // The tap on tab 1 also moves the pager to page 1.
        assertEquals(1, ((android.support.v4.view.ViewPager) bills.findViewById(R.id.main_viewPager)).getCurrentItem());
        assertEquals("小峰", texts(friends).get(0));
        // Page 2 comes back empty: the row stays and no empty view covers it.
        nextPageAfterFailure(friends, "order/userLists_order_friends");
        assertEquals(View.GONE, friendsEmpty.getVisibility());
        assertEquals(1, friends.getAdapter().getItemCount());

        // Replies that come after the bills have gone find no views.
        ((XRecyclerView) friends).refresh();
        ((XRecyclerView) list(bills, PaymentOrderFragment.class)).refresh();
        // Both lists refresh and the screen is left at once, so their replies arrive after its
        // views are gone.
        leaveBeforeReplies(screen);
    }

    @Test
    public void myCoins() {
        main = startLoggedIn("13800000010", "123456", MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.lin_tabs)).getChildAt(4).performClick();
        idleFor(100);
        main.findViewById(R.id.lin_mymoney).performClick();
        MyMoneyActivity money = next(MyMoneyActivity.class);
        assertEquals("我的交友币", text(money, R.id.txt_title));
        money.findViewById(R.id.tv_money_detail).performClick();
        assertEquals("交友币明细", text(next(MoneyDetailsActivity.class), R.id.txt_title));
    }

    /** Logs in (unless already), opens the mine tab's account row and waits for the three packages. */
    private MyAccountActivity openAccount(String mobile) {
        // A null mobile skips the login and uses the main activity already stored in the field.
        if (mobile != null) {
            main = startLoggedIn(mobile, "123456", MainActivity.class);
        }
        ((ViewGroup) main.findViewById(R.id.lin_tabs)).getChildAt(4).performClick();
        idleFor(100);
        main.findViewById(R.id.lin_mine).performClick();
        MyAccountActivity acc = next(MyAccountActivity.class);
        final RecyclerView rv = (RecyclerView) acc.findViewById(R.id.rv_package);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rv.getAdapter().getItemCount() == 3;
            }
        });
        // The wait lets the rows be laid out. findViewHolderForAdapterPosition in choose returns
        // null for rows that are not laid out.
        idleFor(100);
        return acc;
    }

    /** Taps package row i and checks that only it is marked. */
    private static void choose(MyAccountActivity acc, int i) {
        RecyclerView rv = (RecyclerView) acc.findViewById(R.id.rv_package);
        rv.findViewHolderForAdapterPosition(i).itemView.performClick();
        idleFor(100);
        for (int k = 0; k < 3; k++) {
            // The loop checks all three packages, and only row i may be selected.
            assertEquals(k == i, rv.findViewHolderForAdapterPosition(k).itemView.isSelected());
        }
    }

    /** A failed next page of the list at its end stops its spinners: the next try asks for that page, here the last (empty). */
    private static void nextPageAfterFailure(RecyclerView list, String path) {
        // Makes the path answer with status 500. The idle scroll then asks for the next page,
        // which fails with the server error toast.
        server.breakPath(path, 500);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitToast("服务器内部错误，请联系管理员");
        // Clears the break. The second idle scroll asks for the same page again, which is empty
        // and answers 暂无数据.
        server.breakPath(null, 0);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitToast("暂无数据");
    }

    /** Waits until n dialogs were shown and the last one is closed. */
    private static void awaitDialogs(final int n) {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both parts are needed: the count shows the dialogs were opened, and the last one
                // not showing shows the flow has ended.
                return ShadowDialog.getShownDialogs().size() == n && !ShadowDialog.getLatestDialog().isShowing();
            }
        });
    }

    /**
     * Matches the exact fragment class, so subclasses are not found. Throws an AssertionError
     * naming the type when no fragment matches, and needs the fragment's view to exist.
     */
    private static RecyclerView list(BillHistoryActivity bills, Class<?> type) {
        for (Fragment f : bills.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == type) {
                return (RecyclerView) f.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError(type);
    }

    /** Lets the answers in flight arrive. */
    private static void settle() {
        // Polls until 500 ms of wall-clock time have passed.
        final long end = System.currentTimeMillis() + 500;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return System.currentTimeMillis() > end;
            }
        });
    }
}
