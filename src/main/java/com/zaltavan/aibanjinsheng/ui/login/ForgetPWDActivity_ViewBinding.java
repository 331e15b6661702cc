/*
 * Binds ForgetPWDActivity's views. The constructor finds each required view by id and assigns it
 * into the activity's fields. It also attaches a debouncing click listener to the code button that
 * calls onGetValidateClick. unbind clears those fields and the listener.
 */
package com.zaltavan.aibanjinsheng.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.ui.widget.CleanableEditText;

public class ForgetPWDActivity_ViewBinding implements Unbinder {
    private ForgetPWDActivity target;

    /**
     * Keeps the code button so unbind can remove its click listener after the activity's own field
     * is cleared.
     */
    private View viewBtnGetValidate;

    @UiThread
    public ForgetPWDActivity_ViewBinding(ForgetPWDActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPWDActivity_ViewBinding(final ForgetPWDActivity target, View source) {
        this.target = target;

        target.etLoginName = Utils.findRequiredViewAsType(source, R.id.et_login_name, "field 'etLoginName'", CleanableEditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", CleanableEditText.class);
        target.etValidate = Utils.findRequiredViewAsType(source, R.id.et_validate, "field 'etValidate'", CleanableEditText.class);
        // Looked up as a plain View first so that the same view can be both cast into
        // btnGetValidate and given the click listener.
        View view = Utils.findRequiredView(source, R.id.btn_get_validate, "field 'btnGetValidate' and method 'onGetValidateClick'");
        target.btnGetValidate = Utils.castView(view, R.id.btn_get_validate, "field 'btnGetValidate'", TextView.class);
        viewBtnGetValidate = view;
        // The click goes through ButterKnife's DebouncingOnClickListener before reaching
        // onGetValidateClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGetValidateClick(p0);
            }
        });
        target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", CleanableEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPWDActivity target = this.target;
        // A null target means the bindings were already cleared, so a second call throws
        // IllegalStateException instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etLoginName = null;
        target.etPhone = null;
        target.etValidate = null;
        target.btnGetValidate = null;
        target.etNewPwd = null;

        viewBtnGetValidate.setOnClickListener(null);
        viewBtnGetValidate = null;
    }
}
