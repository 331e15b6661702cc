/*
 * Assigns the recycler view with id rv_samefriend inside source to
 * SameCityFriendsFragment.rvSamefriend, and clears it again in unbind.
 */
package com.zaltavan.aibanjinsheng.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zaltavan.aibanjinsheng.R;

public class SameCityFriendsFragment_ViewBinding implements Unbinder {
  private SameCityFriendsFragment target;

  @UiThread
  public SameCityFriendsFragment_ViewBinding(SameCityFriendsFragment target, View source) {
    this.target = target;

    target.rvSamefriend = Utils.findRequiredViewAsType(source, R.id.rv_samefriend, "field 'rvSamefriend'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SameCityFriendsFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSamefriend = null;
  }
}
