/*
 * Connects the fragment's two annotated view fields to the views in its layout and clears them
 * again. The constructor looks up each view by id and assigns it with the required type. A missing
 * view or one of another type fails at bind time with an exception that names the field. unbind
 * sets the fields to null and may run only once per binding.
 */
package com.zaltavan.aibanjinsheng.ui.message.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.ui.widget.SetTouchScrollViewPager;

public class MessageCentreFragment_ViewBinding implements Unbinder {
  private MessageCentreFragment target;

  @UiThread
  public MessageCentreFragment_ViewBinding(MessageCentreFragment target, View source) {
    this.target = target;

    target.recyclerTypes = Utils.findRequiredViewAsType(source, R.id.recycler_types, "field 'recyclerTypes'", RecyclerView.class);
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.main_viewPager, "field 'mainViewPager'", SetTouchScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCentreFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference here is what makes any later unbind fail.
    this.target = null;

    target.recyclerTypes = null;
    target.mainViewPager = null;
  }
}
