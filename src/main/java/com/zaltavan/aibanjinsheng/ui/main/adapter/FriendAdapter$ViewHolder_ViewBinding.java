/*
 * Links the view fields of FriendAdapter.ViewHolder to the views inside one list item, and later
 * releases them. The constructor looks up each of the six views by id in the item's view and
 * stores it in the holder. unbind empties those fields again and may run only once.
 */
package com.zaltavan.aibanjinsheng.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.aibanjinsheng.R;

public class FriendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FriendAdapter.ViewHolder target;

  @UiThread
  public FriendAdapter$ViewHolder_ViewBinding(FriendAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, and the quoted field
    // name goes into that message.
    target.ivFriendHead = Utils.findRequiredViewAsType(source, R.id.iv_friend_head, "field 'ivFriendHead'", ImageView.class);
    target.tvFriendName = Utils.findRequiredViewAsType(source, R.id.tv_friend_name, "field 'tvFriendName'", TextView.class);
    target.ivFriendSex = Utils.findRequiredViewAsType(source, R.id.iv_friend_sex, "field 'ivFriendSex'", ImageView.class);
    target.ivRealnameStatus = Utils.findRequiredViewAsType(source, R.id.iv_realname_status, "field 'ivRealnameStatus'", ImageView.class);
    target.tvAddFriend = Utils.findRequiredViewAsType(source, R.id.tv_add_friend, "field 'tvAddFriend'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw instead of running again.
    this.target = null;

    target.ivFriendHead = null;
    target.tvFriendName = null;
    target.ivFriendSex = null;
    target.ivRealnameStatus = null;
    target.tvAddFriend = null;
    target.tvCity = null;
  }
}
