/*
 * Binds a PayOkActivity's price text and two clickable text views. Each clickable view is stored
 * in an activity field and wired to onViewClicked through a debounced listener. findRequiredView
 * fetches the view once, and castView then checks its type for the field, so one lookup serves
 * both the field and the listener.
 */
package com.zaltavan.aibanjinsheng.ui.myaccount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltavan.aibanjinsheng.R;

public class PayOkActivity_ViewBinding implements Unbinder {
  private PayOkActivity target;

  private View viewTvXiangqing;
  private View viewTvFanhui;

  @UiThread
  public PayOkActivity_ViewBinding(PayOkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOkActivity_ViewBinding(final PayOkActivity target, View source) {
    this.target = target;

    View view;
    target.tvJiage = Utils.findRequiredViewAsType(source, R.id.tv_jiage, "field 'tvJiage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_xiangqing, "field 'tvXiangqing' and method 'onViewClicked'");
    target.tvXiangqing = Utils.castView(view, R.id.tv_xiangqing, "field 'tvXiangqing'", TextView.class);
    // A separate reference is kept because unbind nulls the activity field before it removes the
    // listener.
    viewTvXiangqing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fanhui, "field 'tvFanhui' and method 'onViewClicked'");
    target.tvFanhui = Utils.castView(view, R.id.tv_fanhui, "field 'tvFanhui'", TextView.class);
    viewTvFanhui = view;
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
    PayOkActivity target = this.target;
    // Reading target into a local before clearing the field makes a repeated unbind throw instead
    // of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJiage = null;
    target.tvXiangqing = null;
    target.tvFanhui = null;

    viewTvXiangqing.setOnClickListener(null);
    viewTvXiangqing = null;
    viewTvFanhui.setOnClickListener(null);
    viewTvFanhui = null;
  }
}
