package com.zaltavan.aibanjinsheng.profile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zaltavan.aibanjinsheng.AppTestBase;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.ui.main.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the profile tests: the mine tab, the image picker's answer, the picker and message dialogs. */
abstract class ProfileTestBase extends AppTestBase {

    /** A tiny JPEG (or an empty file for an upload the server refuses). */
    static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 16, 'J', 'F', 'I', 'F', 0, (byte) 0xFF, (byte) 0xD9};

    /**
     * Set by openMine; openWall with a null mobile relies on it.
     */
    MainActivity main;

    /** Logs in and opens the mine tab. */
    MainActivity openMine(String mobile) {
        // The mine tab is child 4 of lin_tabs; a change in tab order breaks every profile test.
        main = startLoggedIn(mobile, "123456", MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.lin_tabs)).getChildAt(4).performClick();
        idleFor(100);
        return main;
    }

    /** Answers the system image picker the screen just opened with a file holding these bytes. */
    static void answerPicker(Activity screen, byte[] bytes) throws IOException {
        // This takes the next started activity, so it must run right after the screen starts the
        // picker, or the action check fails.
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The nanoTime name gives each pick its own file, so two picks in one test never overwrite
        // one another.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked" + System.nanoTime() + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        out.write(bytes);
        out.close();
        // Delivered as the picker's answer, with a file: URI.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Sets the showing picker dialog to a row and confirms it. */
    static void pickRow(int row) {
        // Every NumberPicker in the dialog is set to the same row.
        List<View> views = all(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        for (View v : views) {
            if (v instanceof NumberPicker) {
                ((NumberPicker) v).setValue(row);
            }
        }
        tapText(views, "确定");
    }

    /** Confirms the message dialog that is showing. */
    static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
    }

    static String dialogText() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString();
    }

    static void tapText(List<View> views, String text) {
        for (View v : views) {
            // contentEquals compares by content, so styled text matches too; the first match is
            // clicked.
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    /**
     * Depth first, each view before its children, the root first.
     */
    static List<View> all(View view) {
        List<View> out = new ArrayList<>();
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
