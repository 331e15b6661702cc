/*
 * Finds the chat tab's type list and view pager in the given view and assigns them to
 * ChatFragment. unbind clears both fields and throws on a second call. There is no single-argument
 * constructor, so the caller must pass the fragment's inflated root as source.
 */
package com.zaltavan.aibanjinsheng.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.ui.widget.SetTouchScrollViewPager;

public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  @UiThread
  public ChatFragment_ViewBinding(ChatFragment target, View source) {
    this.target = target;

    target.recyclerTypes = Utils.findRequiredViewAsType(source, R.id.recycler_types, "field 'recyclerTypes'", RecyclerView.class);
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.main_viewPager, "field 'mainViewPager'", SetTouchScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.recyclerTypes = null;
    target.mainViewPager = null;
  }
}
