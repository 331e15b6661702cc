/*
 * Attaches AllFriendsFragment's list view by id and detaches it again; unbind may run only once
 * and leaves rvAllfriend null.
 */
package com.zaltavan.aibanjinsheng.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zaltavan.aibanjinsheng.R;

public class AllFriendsFragment_ViewBinding implements Unbinder {
  private AllFriendsFragment target;

  @UiThread
  public AllFriendsFragment_ViewBinding(AllFriendsFragment target, View source) {
    this.target = target;

    // Throws if rv_allfriend is absent or is not an XRecyclerView.
    target.rvAllfriend = Utils.findRequiredViewAsType(source, R.id.rv_allfriend, "field 'rvAllfriend'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllFriendsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This null is what the fragment's reply callbacks test for once the view is gone.
    target.rvAllfriend = null;
  }
}
