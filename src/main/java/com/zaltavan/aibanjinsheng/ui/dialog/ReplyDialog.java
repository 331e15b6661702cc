/*
 * Shows a comment input sheet from layout_comment. It opens the soft keyboard half a second after
 * show and closes when the surrounding layout is tapped or the resize callback fires. The view
 * fields are filled by ButterKnife.bind in onCreate, which Dialog runs on the first show or
 * create. setReplyClickListener and getReplyContent therefore need one of those calls first, or
 * they hit null fields. The caller reads the text through getReplyContent inside its send
 * listener.
 */
package com.zaltavan.aibanjinsheng.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.ui.widget.NoTouchLinearLayout;

public class ReplyDialog extends Dialog {
    private Context mContext;

    public ReplyDialog(@NonNull Context context) {
        super(context, R.style.PopBottomDialogStyle);
        mContext = context;
    }

    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.btn_send_comment)
    TextView btnSendComment;
    @BindView(R.id.no_touch_linOut)
    NoTouchLinearLayout noTouchLinOut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_comment);
        // setCancelable(true) lets Back cancel the dialog, and every cancel goes through the
        // overridden cancel below.
        setCancelable(true);

        ButterKnife.bind(this);

        noTouchLinOut.setOnResizeListener(new NoTouchLinearLayout.OnResizeListener() {
            @Override
            public void OnResize() {//收起键盘的时候关闭对话框
                hideSoftInput();
                cancel();
            }
        });
    }

    /**
     * Wired to the outer comment layout by ReplyDialog_ViewBinding, so a tap outside the input
     * area closes the sheet.
     */
    @OnClick(R.id.linOut_comment)
    public void onLayoutClick(View view) {
        cancel();
    }

    @Override
    public void show() {
        super.show();
        // Posting on the send button runs the keyboard request on the UI thread 500 ms after the
        // window is shown, once the dialog has had time to take focus.
        btnSendComment.postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftInput();
            }
        }, 500);
    }

    public void setReplyClickListener(View.OnClickListener listener) {
        btnSendComment.setOnClickListener(listener);
    }

    /**
     * Returns the current text as typed, untrimmed, or an empty string when nothing was entered.
     */
    public String getReplyContent() {
        return etComment.getText().toString();
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    private void showSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etComment, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Every cancel path, whether the outside tap, the resize callback or Back, hides the keyboard
     * before the window closes, while the decor view still has a window token.
     */
    @Override
    public void cancel() {
        hideSoftInput();
        super.cancel();
    }
}
