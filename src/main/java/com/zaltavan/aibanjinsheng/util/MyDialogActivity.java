/*
 * Shows a full-screen dialog-style activity whose text and buttons come from the launching intent.
 * intiData reads the message and type extras, falls back to a default message, and uses the type
 * to choose the OK label and whether Cancel is visible. Both buttons close the activity. Back and
 * Home presses are consumed, so the buttons are the only way out.
 */
package com.zaltavan.aibanjinsheng.util;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.ui.BaseActivity;

/**
 * 这是一个通用的Dialog,如需要创建其他的Dialog,需要在这里创建Dialog的内容,其中确定和取消事件在onClick方法实现,所有的
 * 才参数需要用到MESSAGE_TYPE参数的值来控制
 */
public class MyDialogActivity extends BaseActivity implements View.OnClickListener {

    public static final String MESSAGE_TYPE = "message_type";
    public static final String MESSAGE_CONTENT = "message_content";
    public static final int MESSAGE_RELOGIN = 1;
    public static final int MESSAGE_HAS_NEWS = 2;
    public static final int MESSAGE_PERMISSION=3;
    private TextView btn_cancel;
    private TextView btn_ok;
    private int messagetype;
    private TextView alertdialog_message;


    /**
     * Passed to setFlags as both value and mask, so only that bit of the window flags is changed.
     */
    private final int  FLAG_HOMEKEY_DISPATCHED = 0x80000000;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(FLAG_HOMEKEY_DISPATCHED,
                FLAG_HOMEKEY_DISPATCHED);
        alertdialog_message = findViewById(R.id.alertdialog_message);
        btn_ok = findViewById(R.id.btn_ok);
        btn_cancel = findViewById(R.id.btn_cancel);
        // MATCH_PARENT in both directions makes the window fill the screen rather than wrap its
        // content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        intiData();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_my_alter_dialog;
    }

    private void intiData() {
        String message = "您有一条新的消息，请注意查收";
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra(MESSAGE_CONTENT)) {
                message = intent.getStringExtra(MESSAGE_CONTENT);
            }
            if (intent.hasExtra(MESSAGE_TYPE)) {

                // With no type extra, messagetype keeps its default of 0. That value, and
                // MESSAGE_PERMISSION (3), match no case below, so the buttons keep their layout
                // settings. The MESSAGE_RELOGIN fallback is used only when the extra exists but is
                // not an int.
                messagetype = intent.getIntExtra(MESSAGE_TYPE, MESSAGE_RELOGIN);
            }
        }
        alertdialog_message.setText(message);

        // E.g. type 2 shows the look-up label with Cancel visible, while type 1 shows the confirm
        // text and hides Cancel.
        switch (messagetype) {
            case MESSAGE_RELOGIN:
                btn_ok.setText("确定");
                btn_cancel.setVisibility(View.GONE);
                break;
            case MESSAGE_HAS_NEWS:
                btn_ok.setText(R.string.str_look_up);
                btn_cancel.setVisibility(View.VISIBLE);
                break;
        }
        btn_ok.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //防止按下手机的HOME和返回键直接退出，导致APP没有正常释放，系统会默认重启APP
        if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) {

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // Both buttons end in finish(), so either one closes the dialog.
        switch (v.getId()) {
            case R.id.btn_ok:
                switch (messagetype) {
                    default:
                        break;
                }
                finish();
                break;
            case R.id.btn_cancel:
                finish();
                break;
        }
    }
}
