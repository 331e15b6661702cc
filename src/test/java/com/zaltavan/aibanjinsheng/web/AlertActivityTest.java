/*
 * Builds MyDialogActivity straight from an intent for each message type, with the same message
 * text each time, and checks the window's texts and that btn_ok finishes the screen.
 */
package com.zaltavan.aibanjinsheng.web;

import android.content.Intent;

import com.zaltavan.aibanjinsheng.AppTestBase;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.util.MyDialogActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * MyDialogActivity started with its extras: the message with 查看 / 取消 for news, OK alone for a relogin notice.
 */
public class AlertActivityTest extends AppTestBase {

    /**
     * setup() runs the activity through create, start and resume, so its views exist; only the
     * type extra differs between calls.
     */
    private MyDialogActivity start(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyDialogActivity.class)
                .putExtra(MyDialogActivity.MESSAGE_TYPE, type)
                .putExtra(MyDialogActivity.MESSAGE_CONTENT, "您有新的好友申请");
        return Robolectric.buildActivity(MyDialogActivity.class, intent).setup().get();
    }

    @Test
    public void showsMessageAndCloses() {
        MyDialogActivity news = start(MyDialogActivity.MESSAGE_HAS_NEWS);
        // The news type shows the message with two buttons, a cancel and a view button.
        assertEquals("[您有新的好友申请, 取消, 查看]", texts(news.getWindow().getDecorView()).toString());
        news.findViewById(R.id.btn_ok).performClick();
        assertTrue(news.isFinishing());

        MyDialogActivity relogin = start(MyDialogActivity.MESSAGE_RELOGIN);
        // The relogin type keeps the message but shows a single confirm button.
        assertEquals("[您有新的好友申请, 确定]", texts(relogin.getWindow().getDecorView()).toString());
        relogin.findViewById(R.id.btn_ok).performClick();
        assertTrue(relogin.isFinishing());
    }
}
