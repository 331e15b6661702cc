package com.zaltavan.aibanjinsheng.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltavan.aibanjinsheng.R;

/**
 * Binds SettingActivity's version text and five clickable rows; unbind releases them so the views
 * stop holding the activity.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View viewTxtExitLoginBtn;
  private View viewLinAccount;
  private View viewLinAbout;
  private View viewLinVerion;
  private View viewLinAccountCancellation;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id; the quoted text names the field in that error.
    target.txtVersion = Utils.findRequiredViewAsType(source, R.id.txt_version, "field 'txtVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_exit_login_btn, "method 'onViewClicked'");
    viewTxtExitLoginBtn = view;
    // DebouncingOnClickListener drops a tap that comes right after another on any bound view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Exit login calls the no-argument onViewClicked; the other rows pass the tapped view to
        // onViewClicked(View), which can tell them apart by id.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_account, "method 'onViewClicked'");
    viewLinAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_about, "method 'onViewClicked'");
    viewLinAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_verion, "method 'onViewClicked'");
    viewLinVerion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_account_cancellation, "method 'onViewClicked'");
    viewLinAccountCancellation = view;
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
    SettingActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVersion = null;

    // The listeners reference target, so they are cleared along with the view fields.
    viewTxtExitLoginBtn.setOnClickListener(null);
    viewTxtExitLoginBtn = null;
    viewLinAccount.setOnClickListener(null);
    viewLinAccount = null;
    viewLinAbout.setOnClickListener(null);
    viewLinAbout = null;
    viewLinVerion.setOnClickListener(null);
    viewLinVerion = null;
    viewLinAccountCancellation.setOnClickListener(null);
    viewLinAccountCancellation = null;
  }
}
