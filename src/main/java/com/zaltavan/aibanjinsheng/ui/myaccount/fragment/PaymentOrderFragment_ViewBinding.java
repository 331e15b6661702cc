/*
 * Looks up the list and empty-state views of a PaymentOrderFragment inside the view passed in, and
 * clears those two fields again on unbind.
 */
package com.zaltavan.aibanjinsheng.ui.myaccount.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zaltavan.aibanjinsheng.R;

public class PaymentOrderFragment_ViewBinding implements Unbinder {
  private PaymentOrderFragment target;

  @UiThread
  public PaymentOrderFragment_ViewBinding(PaymentOrderFragment target, View source) {
    this.target = target;

    // These ids are the same ones the friend-orders binding uses, so each fragment's layout must
    // contain both recycler_view and layout_empty with these types.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layoutEmpty = null;
  }
}
