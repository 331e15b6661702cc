/*
 * Drives the real-name verification screen opened from the mine tab. The first test walks the
 * buttons through their states: pressing upload with no photo only shows a prompt, submit turns on
 * once an upload finishes, a cancelled re-pick turns it off, and submitting ends in a success
 * dialog with the server's realname field at "2". The second test uses an account already under
 * review, where the button text changes and tapping the photo area starts no picker.
 */
package com.zaltavan.aibanjinsheng.profile;

import android.app.Activity;
import android.view.View;

import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.ui.realname.SettingShenFenActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Real-name verification from the mine tab: pick a photo, upload it, submit it for review. */
public class RealNameTest extends ProfileTestBase {

    @Test
    public void photoUploadedAndSubmittedForReview() throws Exception {
        // openMine returns the main screen, so its real-name row can be clicked in the same call.
        openMine("13800000017").findViewById(R.id.lin_real_name).performClick();
        final SettingShenFenActivity screen = next(SettingShenFenActivity.class);
        final View submit = screen.findViewById(R.id.renzheng_btn_next);
        View upload = screen.findViewById(R.id.renzheng_btn_update);
        assertEquals("认证", text(screen, R.id.renzheng_btn_next));
        // Submit starts disabled; there is nothing to submit before a photo is uploaded.
        assertFalse(submit.isEnabled());
        upload.performClick();
        // Pressing upload with no photo only shows the prompt toast.
        assertEquals("请先选择照片或拍照", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.rl_realname).performClick();
        answerPicker(screen, JPEG);
        assertTrue(upload.isEnabled());
        upload.performClick();
        // The upload's end shows as submit becoming enabled; the test polls for it.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return submit.isEnabled();
            }
        });
        // Once the upload has finished, upload is off while submit is on.
        assertFalse(upload.isEnabled());
        // Another photo was asked for and none picked: nothing to submit until one is uploaded.
        screen.findViewById(R.id.rl_realname).performClick();
        // The next started activity is the picker intent just sent; it is answered with
        // RESULT_CANCELED and no data.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertFalse(submit.isEnabled());
        screen.findViewById(R.id.rl_realname).performClick();
        answerPicker(screen, JPEG);
        upload.performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return submit.isEnabled();
            }
        });
        submit.performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dialogText().contains("提交成功，请等待审核");
            }
        });
        // The test server's stored realname field must now be "2".
        assertEquals("2", server.field(1017, "realname"));
        // Confirming the success dialog finishes the screen.
        confirmDialog();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void underReviewKeepsThePhoto() {
        openMine("13800000018").findViewById(R.id.lin_real_name).performClick();
        SettingShenFenActivity screen = next(SettingShenFenActivity.class);
        // Under review, the button shows the review text and the tv_realname view is hidden.
        assertEquals("审核中", text(screen, R.id.renzheng_btn_next));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_realname).getVisibility());
        screen.findViewById(R.id.rl_realname).performClick();
        // No started activity means the photo area opened no picker.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
