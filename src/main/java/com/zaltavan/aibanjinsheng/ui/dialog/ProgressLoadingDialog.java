/*
 * A dialog that shows a loading message in the dialog style; touching outside it does not close
 * it, and setMessage returns the dialog so calls can be chained.
 */
package com.zaltavan.aibanjinsheng.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.zaltavan.aibanjinsheng.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 加载中对话框
 */
public class ProgressLoadingDialog extends Dialog {

    @BindView(R.id.txt_loading_message)
    TextView mLoadingMessageTextView;

    public ProgressLoadingDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_progress_loading);
        setCanceledOnTouchOutside(false);
        // Binding after setContentView lets the message TextView be found; bound earlier, the
        // field would stay null and setMessage would fail.
        ButterKnife.bind(this);
    }

    public ProgressLoadingDialog setMessage(String message) {
        mLoadingMessageTextView.setText(message);
        return this;
    }
}
