/*
 * Connects SystemMsgFragment's list and empty-layout fields to the views in its layout and clears
 * them on unbind. The constructor looks up each view by id and assigns it with the required type.
 * A missing or wrongly typed view throws at bind time. Setting the fields to null is what lets the
 * fragment's late network callbacks find a null list view and stop.
 */
package com.zaltavan.aibanjinsheng.ui.message.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zaltavan.aibanjinsheng.R;

public class SystemMsgFragment_ViewBinding implements Unbinder {
  private SystemMsgFragment target;

  @UiThread
  public SystemMsgFragment_ViewBinding(SystemMsgFragment target, View source) {
    this.target = target;

    target.rvSystemMsg = Utils.findRequiredViewAsType(source, R.id.rv_system_msg, "field 'rvSystemMsg'", XRecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMsgFragment target = this.target;
    // Guards against a second unbind, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's callbacks check this field for null after the view is gone.
    target.rvSystemMsg = null;
    target.layoutEmpty = null;
  }
}
