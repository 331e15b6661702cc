/*
 * Wires RegisterActivity's three input fields and two buttons from its view tree, and sends both
 * button clicks to the activity's onViewClicked; unbind undoes all of it. The constructor runs on
 * the UI thread after the layout is set. Each lookup throws if its id is missing or has the wrong
 * view type. The two button views are also kept in this object's own fields, so unbind can still
 * remove their listeners after the activity fields are cleared.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View viewBtnGetValidate;
  private View viewBtnNext;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etLoginName = Utils.findRequiredViewAsType(source, R.id.et_login_name, "field 'etLoginName'", CleanableEditText.class);
    target.etLoginAuth = Utils.findRequiredViewAsType(source, R.id.et_login_auth, "field 'etLoginAuth'", CleanableEditText.class);
    target.etLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etLoginPwd'", CleanableEditText.class);
    // The view is looked up once and then cast, so the same object both fills the field and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.btn_get_validate, "field 'btnGetValidate' and method 'onViewClicked'");
    target.btnGetValidate = Utils.castView(view, R.id.btn_get_validate, "field 'btnGetValidate'", TextView.class);
    viewBtnGetValidate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons share onViewClicked, and the activity tells them apart by the view passed
        // in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etLoginName = null;
    target.etLoginAuth = null;
    target.etLoginPwd = null;
    target.btnGetValidate = null;
    target.btnNext = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the activity.
    viewBtnGetValidate.setOnClickListener(null);
    viewBtnGetValidate = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
