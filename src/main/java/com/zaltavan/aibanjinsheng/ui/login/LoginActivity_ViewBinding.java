/*
 * Connects LoginActivity's annotated fields and click handlers to the views of its layout, and
 * undoes that connection in unbind(). The constructor looks up each required view by id and casts
 * it into the matching field. It also installs debouncing click listeners that forward to
 * onLoginClick or onForgetPWDClick. Views that carry listeners are kept in fields here so that
 * unbind() can detach them.
 */
package com.zaltavan.aibanjinsheng.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.ui.widget.CleanableEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * unbind() sets this to null, which is how a second unbind() is detected.
   */
  private LoginActivity target;

  private View viewBtnLogin;
  private View viewTxtForgetPwd;
  private View viewImgSystem;
  private View viewBtnRegister;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no explicit root, views are searched in the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onLoginClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    viewBtnLogin = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap does not start
    // two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick(p0);
      }
    });
    target.etLoginName = Utils.findRequiredViewAsType(source, R.id.et_login_name, "field 'etLoginName'", CleanableEditText.class);
    target.etLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etLoginPwd'", CleanableEditText.class);
    view = Utils.findRequiredView(source, R.id.txt_forget_pwd, "field 'txtForgetPwd' and method 'onForgetPWDClick'");
    target.txtForgetPwd = Utils.castView(view, R.id.txt_forget_pwd, "field 'txtForgetPwd'", TextView.class);
    viewTxtForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetPWDClick(p0);
      }
    });
    target.cbRemrmber = Utils.findRequiredViewAsType(source, R.id.cb_remrmber, "field 'cbRemrmber'", CheckBox.class);
    target.spnSystem = Utils.findRequiredViewAsType(source, R.id.spn_system, "field 'spnSystem'", Spinner.class);
    // img_system and btn_register have no field on the activity; only their clicks are routed, and
    // onLoginClick tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.img_system, "method 'onLoginClick'");
    viewImgSystem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onLoginClick'");
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind() a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogin = null;
    target.etLoginName = null;
    target.etLoginPwd = null;
    target.txtForgetPwd = null;
    target.cbRemrmber = null;
    target.spnSystem = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener classes.
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTxtForgetPwd.setOnClickListener(null);
    viewTxtForgetPwd = null;
    viewImgSystem.setOnClickListener(null);
    viewImgSystem = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
  }
}
