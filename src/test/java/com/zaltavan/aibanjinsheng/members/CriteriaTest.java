/*
 * Robolectric tests drive the friend-criteria form (SelectFriendActivity) and the screening form
 * (ScreenConditionsActivity) by clicks and text entries. They then check either the fields stored
 * on the test server or the names in the results list. Each test logs in with startLoggedIn, goes
 * on from MainActivity, and takes each screen it opens with next(). Three helpers support them:
 * save waits for the criteria form to finish, so the server fields are written before they are
 * read; pick sets the wheels of the latest dialog in view order and taps 确定; names reads the first
 * text of each row on screen.
 */
package com.zaltavan.aibanjinsheng.members;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zaltavan.aibanjinsheng.AppTestBase;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.ui.main.MainActivity;
import com.zaltavan.aibanjinsheng.ui.screen.ScreenConditionsActivity;
import com.zaltavan.aibanjinsheng.ui.screen.ScreenFriendListActivity;
import com.zaltavan.aibanjinsheng.ui.screen.SelectFriendActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Friend-selection criteria ("我的" → 择友条件) are prefilled and saved; the title bar's search opens the screening form,
 * whose results list and ask members; a search with no match stays on the form.
 */
public class CriteriaTest extends AppTestBase {

    /**
     * The expected string joins eight server fields in the order read below. Per that string, the
     * marry and real-name buttons are stored as 1, the education wheel set to 2 is stored as 3,
     * and the picked place is stored as three separate parts.
     */
    @Test
    public void savesCriteria() {
        MainActivity main = startLoggedIn("13800000005", "123456", MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.lin_tabs)).getChildAt(4).performClick();
        // Lets the tab switch run on the main looper before lin_screen is looked up and clicked.
        idleFor(100);
        main.findViewById(R.id.lin_screen).performClick();
        SelectFriendActivity form = next(SelectFriendActivity.class);
        // Purpose comes from the saved criterion (none), not from the user's own purpose ("0", 交友).
        assertTrue(((RadioButton) form.findViewById(R.id.rb_screen_purpose_unlimited)).isChecked());
        ((EditText) form.findViewById(R.id.et_birthday_start)).setText("28");
        ((EditText) form.findViewById(R.id.et_birthday_end)).setText("40");
        form.findViewById(R.id.rb_screen_marry).performClick();
        form.findViewById(R.id.rb_screen_real).performClick();
        form.findViewById(R.id.txt_education).performClick();
        // The education picker has a single wheel, so one value is enough.
        pick(2);
        form.findViewById(R.id.txt_live).performClick();
        // The three wheels are set in view order. The assertion below shows that indexes 0, 1, 0
        // give 广东省, 广州市, 天河区.
        pick(0, 1, 0);
        assertEquals("广东省-广州市-天河区", ((TextView) form.findViewById(R.id.txt_live)).getText().toString());
        save(form);
        // The stored fields are keyed by the user's server id, found from the mobile number.
        int uid = server.userId("13800000005");
        assertEquals("28,40,1,3,1,广东省,广州市,天河区", server.field(uid, "opt_age_min") + "," + server.field(uid, "opt_age_max")
                + "," + server.field(uid, "opt_realname") + "," + server.field(uid, "opt_education") + ","
                + server.field(uid, "opt_purpose") + "," + server.field(uid, "opt_province") + ","
                + server.field(uid, "opt_city") + "," + server.field(uid, "opt_county"));

        // Same city: the user's own province and city.
        main.findViewById(R.id.lin_screen).performClick();
        // The form is opened again, so same city replaces the place saved above. The county comes
        // back empty, which is why the expected string ends with a comma.
        SelectFriendActivity again = next(SelectFriendActivity.class);
        again.findViewById(R.id.rb_screen_same_city).performClick();
        save(again);
        assertEquals("广东省,深圳市,", server.field(uid, "opt_province") + "," + server.field(uid, "opt_city") + ","
                + server.field(uid, "opt_county"));
    }

    /**
     * The chat login comes before the app login, and the results screen's add button is used
     * further down.
     */
    @Test
    public void screensMembers() {
        MemberPageTest.chatAs("13800000016");
        MainActivity main = startLoggedIn("13800000016", "123456", MainActivity.class);
        main.findViewById(R.id.btn_right_1).performClick();
        ScreenConditionsActivity form = next(ScreenConditionsActivity.class);
        form.findViewById(R.id.rb_screen_woman).performClick();
        // The two fields are kept because the form activity stays alive under the results screen
        // and is used again for the second search.
        EditText min = (EditText) form.findViewById(R.id.et_birthday_start);
        EditText max = (EditText) form.findViewById(R.id.et_birthday_end);
        min.setText("20");
        max.setText("30");
        form.findViewById(R.id.rb_screen_real).performClick();
        form.findViewById(R.id.txt_right_1).performClick();
        ScreenFriendListActivity results = next(ScreenFriendListActivity.class);
        RecyclerView list = (RecyclerView) results.findViewById(R.id.xrv_screen_friends);
        // A woman, age 20 to 30, real name matches exactly these three members, in this order.
        assertEquals("[晨曦, 若琳, 思雨]", names(list).toString());
        list.getChildAt(2).findViewById(R.id.tv_add_friend).performClick();
        waitToast("发送请求成功，等待对方验证");

        // Nobody is 90 to 100: a message, and the form stays.
        min.setText("90");
        max.setText("100");
        form.findViewById(R.id.txt_right_1).performClick();
        waitToast("没有符合条件的会员");
        // Null means no activity was started after the results screen, so a search with no match
        // does not open a second results screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * This member's own city is 广州市, so same city saves 广东省 and 广州市 with an empty county.
     */
    @Test
    public void screensSavedSameCity() {
        MainActivity main = startLoggedIn("13800000010", "123456", MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.lin_tabs)).getChildAt(4).performClick();
        idleFor(100);
        main.findViewById(R.id.lin_screen).performClick();
        SelectFriendActivity criteria = next(SelectFriendActivity.class);
        criteria.findViewById(R.id.rb_screen_same_city).performClick();
        save(criteria);

        // The form reads the saved place "广东省-广州市-", whose county is empty.
        main.findViewById(R.id.btn_right_1).performClick();
        ScreenConditionsActivity form = next(ScreenConditionsActivity.class);
        assertEquals("广东省-广州市-", ((TextView) form.findViewById(R.id.txt_live)).getText().toString());
        form.findViewById(R.id.rb_screen_woman).performClick();
        form.findViewById(R.id.txt_right_1).performClick();
        ScreenFriendListActivity results = next(ScreenFriendListActivity.class);
        RecyclerView list = (RecyclerView) results.findViewById(R.id.xrv_screen_friends);
        // The saved place acts as a filter together with the woman choice, leaving three names.
        assertEquals("[若琳, 梅子, 悦悦]", names(list).toString());
    }

    /** Taps 保存 on the criteria form and waits for it to close. */
    private static void save(final SelectFriendActivity form) {
        // On this form txt_right_1 is the save button. The form closes only after saving, so
        // polling isFinishing orders the server reads after the write.
        form.findViewById(R.id.txt_right_1).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return form.isFinishing();
            }
        });
    }

    /** The names that the results list shows. */
    private static List<String> names(RecyclerView list) {
        // The pause lets the list lay out its rows. getChildAt sees only attached rows, so the
        // result holds at most what fits on screen.
        idleFor(100);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // The first text of a row is the member's name, followed by the city and the add
            // button.
            names.add(texts(list.getChildAt(i)).get(0));
        }
        return names;
    }

    /** Sets the wheels of the picker on screen and confirms. */
    private static void pick(int... values) {
        idleFor(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        // The dialog's view tree is flattened once, so both loops below see the same order.
        collect(dialog.getWindow().getDecorView(), views);
        // Wheels receive values in the depth-first order of collect. If the dialog has more
        // NumberPickers than values were passed, values[wheel++] throws
        // ArrayIndexOutOfBoundsException.
        int wheel = 0;
        for (View v : views) {
            if (v instanceof NumberPicker) {
                ((NumberPicker) v).setValue(values[wheel++]);
            }
        }
        for (View v : views) {
            // contentEquals compares against the CharSequence that getText returns. Every TextView
            // whose text is 确定 gets clicked.
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
    }

    /**
     * Walks the tree in pre-order, adding each parent before its children, depth first.
     */
    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
