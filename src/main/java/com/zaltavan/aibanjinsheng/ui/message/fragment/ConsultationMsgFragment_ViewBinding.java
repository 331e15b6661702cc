/*
 * Binds ConsultationMsgFragment's empty-state layout and list from the given source view and
 * clears both on unbind. There is no one-argument constructor, so the caller must pass a root that
 * holds both views; a missing or wrongly typed one makes construction throw.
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

public class ConsultationMsgFragment_ViewBinding implements Unbinder {
  private ConsultationMsgFragment target;

  @UiThread
  public ConsultationMsgFragment_ViewBinding(ConsultationMsgFragment target, View source) {
    this.target = target;

    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultationMsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeat unbind throw instead of clearing the fields twice.
    this.target = null;

    target.layoutEmpty = null;
    target.recyclerView = null;
  }
}
