/*
 * Connects ScreenFriendListActivity to its layout. The constructor finds the XRecyclerView by id
 * in the given root view, or in the window's decor view when no root is passed, and stores it in
 * the activity field. unbind() later clears that field.
 */
package com.zaltavan.aibanjinsheng.ui.screen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zaltavan.aibanjinsheng.R;

public class ScreenFriendListActivity_ViewBinding implements Unbinder {
  private ScreenFriendListActivity target;

  @UiThread
  public ScreenFriendListActivity_ViewBinding(ScreenFriendListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenFriendListActivity_ViewBinding(ScreenFriendListActivity target, View source) {
    this.target = target;

    target.xrvScreenFriends = Utils.findRequiredViewAsType(source, R.id.xrv_screen_friends, "field 'xrvScreenFriends'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenFriendListActivity target = this.target;
    // A second unbind() call finds target already null and throws, so the binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrvScreenFriends = null;
  }
}
