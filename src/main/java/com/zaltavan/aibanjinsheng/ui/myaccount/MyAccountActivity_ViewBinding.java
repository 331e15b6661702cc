/*
 * Looks up the package list, balance and details views of a MyAccountActivity. It also attaches
 * debounced click listeners to the two payment views, and both listeners call the activity's
 * onViewClicked with the tapped view. The binding keeps its own references to the clickable views,
 * so unbind can still detach their listeners after the activity's fields are nulled.
 */
package com.zaltavan.aibanjinsheng.ui.myaccount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltavan.aibanjinsheng.R;

public class MyAccountActivity_ViewBinding implements Unbinder {
  private MyAccountActivity target;

  private View viewTvWechapay;
  private View viewTvAlipay;

  @UiThread
  public MyAccountActivity_ViewBinding(MyAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
    this.target = target;

    View view;
    target.rvPackage = Utils.findRequiredViewAsType(source, R.id.rv_package, "field 'rvPackage'", RecyclerView.class);
    target.tvMoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_money_num, "field 'tvMoneyNum'", TextView.class);
    target.tvAccountDetails = Utils.findRequiredViewAsType(source, R.id.tv_account_details, "field 'tvAccountDetails'", TextView.class);
    // This view gets no activity field, only a click handler. The activity tells the two payment
    // views apart by the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_wechapay, "method 'onViewClicked'");
    viewTvWechapay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alipay, "method 'onViewClicked'");
    viewTvAlipay = view;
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
    MyAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPackage = null;
    target.tvMoneyNum = null;
    target.tvAccountDetails = null;

    // Listeners are removed through the kept references, since the activity holds no field for
    // these views. Dropping the anonymous listeners also drops their captured reference to the
    // activity.
    viewTvWechapay.setOnClickListener(null);
    viewTvWechapay = null;
    viewTvAlipay.setOnClickListener(null);
    viewTvAlipay = null;
  }
}
