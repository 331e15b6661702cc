/*
 * Puts one upload queue on the account and follows it through every place the outbox shows it: the
 * mine tab's count, the notice posted when the app's UI is hidden, and OutboxActivity's row with
 * its state. Cancelling only sends an intent to UploadService. Robolectric does not run started
 * services, so the test finds that intent and runs the service itself. The outbox screen and the
 * database must both be empty afterwards.
 */
package com.zaltavan.aibanjinsheng.web;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltavan.aibanjinsheng.AppTestBase;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.db.DBFactory;
import com.zaltavan.aibanjinsheng.db.FileData;
import com.zaltavan.aibanjinsheng.service.UploadService;
import com.zaltavan.aibanjinsheng.ui.main.MainActivity;
import com.zaltavan.aibanjinsheng.ui.my.OutboxActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The outbox: a queue made by UploadService.createUploadQueue shows in MineFragment's count, in the notice on leaving
 * the app and in OutboxActivity with its state; cancelling it runs UploadService, and the outbox empties on its
 * UploadQueueEvent.
 */
public class OutboxTest extends AppTestBase {

    @Test
    public void listsAndCancelsQueue() throws Exception {
        MainActivity main = startLoggedIn("13800000023", "123456", MainActivity.class);
        // A 64-byte temporary file gives the queued item a real file path.
        File voice = File.createTempFile("outbox", ".amr");
        FileOutputStream out = new FileOutputStream(voice);
        out.write(new byte[64]);
        out.close();
        FileData data = new FileData();
        data.setFile_url(voice.getPath());
        // The queue is written to the database; the test polls until exactly one queue there needs
        // uploading.
        UploadService.createUploadQueue("客户录音", Collections.singletonList(data));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return DBFactory.getInstance().getAllNeedUploadQueueCount() == 1;
            }
        });

        ((ViewGroup) main.findViewById(R.id.lin_tabs)).getChildAt(4).performClick();
        idleFor(100);
        TextView count = (TextView) main.findViewById(R.id.txt_outbox_count);
        assertEquals("1", count.getText().toString());
        // Leaving the app with the queue unfinished posts the outbox notice (MemoryBoss).
        RuntimeEnvironment.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        // The notice is looked up by notification id 0.
        Notification notice = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("您的发件箱还有未完成的任务", notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        count.performClick();
        final OutboxActivity outbox = next(OutboxActivity.class);
        RecyclerView list = (RecyclerView) outbox.findViewById(R.id.recycler_outbox);
        // The one queue gives one row, with its title, its waiting state and a cancel button.
        assertEquals(1, list.getChildCount());
        assertEquals("[客户录音, 等待上传, 取消]", texts(list.getChildAt(0)).toString());

        list.getChildAt(0).findViewById(R.id.btn_queue_cancel).performClick();
        Intent cancel;
        // Skips any other service intents the app started until the cancel action; if none was
        // started, getNextStartedService returns null and the test fails on it.
        do {
            cancel = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!UploadService.ACTION_UPLOAD_CANCEL.equals(cancel.getAction()));
        // Runs the service's onStartCommand with the cancel intent, flags 0 and start id 1.
        Robolectric.buildService(UploadService.class, cancel).create().startCommand(0, 1);
        // The empty text appears only after the outbox has handled the queue change, so the test
        // polls for it.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return outbox.findViewById(R.id.txt_outbox_empty).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("发件箱里没有未完成的任务", texts(outbox.findViewById(R.id.txt_outbox_empty)).get(0));
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, DBFactory.getInstance().getAllNeedUploadQueueCount());
    }
}
