/*
 * Attaches the six view fields of a friend-list row holder to the row's views, looked up by id,
 * and later detaches them. The constructor fills the fields from the row view, and unbind clears
 * them again.
 */
package com.zaltavan.aibanjinsheng.ui.screen.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.aibanjinsheng.R;

public class ScreenFriendsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScreenFriendsAdapter.ViewHolder target;

  @UiThread
  public ScreenFriendsAdapter$ViewHolder_ViewBinding(ScreenFriendsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is absent from the row
    // layout or its view has another type, so a layout change shows up when the row is first
    // bound.
    target.ivFriendHead = Utils.findRequiredViewAsType(source, R.id.iv_friend_head, "field 'ivFriendHead'", ImageView.class);
    target.tvFriendName = Utils.findRequiredViewAsType(source, R.id.tv_friend_name, "field 'tvFriendName'", TextView.class);
    target.ivFriendSex = Utils.findRequiredViewAsType(source, R.id.iv_friend_sex, "field 'ivFriendSex'", ImageView.class);
    target.tvAddFriend = Utils.findRequiredViewAsType(source, R.id.tv_add_friend, "field 'tvAddFriend'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.ivRealnameStatus = Utils.findRequiredViewAsType(source, R.id.iv_realname_status, "field 'ivRealnameStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenFriendsAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binding no longer holds the holder or
    // its views once unbind returns.
    this.target = null;

    target.ivFriendHead = null;
    target.tvFriendName = null;
    target.ivFriendSex = null;
    target.tvAddFriend = null;
    target.tvCity = null;
    target.ivRealnameStatus = null;
  }
}
