/*
 * Binds a MyMoneyActivity's balance text and four clickable views: two LinearLayouts, a detail
 * text and a share row. All four send taps to the single onViewClicked handler with the tapped
 * view. Each clickable view is cast into its activity field and also kept in a private field of
 * the binding. unbind first nulls the activity fields, then uses the private references to detach
 * the listeners, which hold the activity.
 */
package com.zaltavan.aibanjinsheng.ui.mymoney;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltavan.aibanjinsheng.R;

public class MyMoneyActivity_ViewBinding implements Unbinder {
  private MyMoneyActivity target;

  /**
   * Private copies of the clickable views, needed by unbind after the matching activity fields are
   * cleared.
   */
  private View viewLl10each;
  private View viewLl20each;
  private View viewTvMoneyDetail;
  private View viewLinShare;

  @UiThread
  public MyMoneyActivity_ViewBinding(MyMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMoneyActivity_ViewBinding(final MyMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.tvMoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_money_num, "field 'tvMoneyNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_10each, "field 'll10each' and method 'onViewClicked'");
    target.ll10each = Utils.castView(view, R.id.ll_10each, "field 'll10each'", LinearLayout.class);
    viewLl10each = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous accepted one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_20each, "field 'll20each' and method 'onViewClicked'");
    target.ll20each = Utils.castView(view, R.id.ll_20each, "field 'll20each'", LinearLayout.class);
    viewLl20each = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the two views above: lookup, type check for the field, private reference,
    // then the shared handler. The handler must read p0's id to tell the four views apart.
    view = Utils.findRequiredView(source, R.id.tv_money_detail, "field 'tvMoneyDetail' and method 'onViewClicked'");
    target.tvMoneyDetail = Utils.castView(view, R.id.tv_money_detail, "field 'tvMoneyDetail'", TextView.class);
    viewTvMoneyDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_share, "field 'linShare' and method 'onViewClicked'");
    target.linShare = Utils.castView(view, R.id.lin_share, "field 'linShare'", LinearLayout.class);
    viewLinShare = view;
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
    MyMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoneyNum = null;
    target.ll10each = null;
    target.ll20each = null;
    target.tvMoneyDetail = null;
    target.linShare = null;

    // Removing each listener drops the anonymous instance that captured target, so these views no
    // longer keep the activity reachable.
    viewLl10each.setOnClickListener(null);
    viewLl10each = null;
    viewLl20each.setOnClickListener(null);
    viewLl20each = null;
    viewTvMoneyDetail.setOnClickListener(null);
    viewTvMoneyDetail = null;
    viewLinShare.setOnClickListener(null);
    viewLinShare = null;
  }
}
