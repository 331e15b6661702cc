/*
 * Connects SelectFriendsFragment's view fields to the inflated layout and clears them again. The
 * constructor finds each id under the given root view and assigns it to the field of the same
 * role. unbind nulls those fields and drops the fragment reference, so a later call is refused.
 */
package com.zaltavan.aibanjinsheng.ui.personalcenter.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.aibanjinsheng.R;

public class SelectFriendsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between binding and unbind; null afterwards, which is how a repeated unbind
   * is detected.
   */
  private SelectFriendsFragment target;

  @UiThread
  public SelectFriendsFragment_ViewBinding(SelectFriendsFragment target, View source) {
    this.target = target;

    // Every lookup is required: if the layout lacks the id or the view has another type, binding
    // fails with an error naming the field.
    target.tvBirthdayStart = Utils.findRequiredViewAsType(source, R.id.tv_birthday_start, "field 'tvBirthdayStart'", TextView.class);
    target.tvBirthdayEnd = Utils.findRequiredViewAsType(source, R.id.tv_birthday_end, "field 'tvBirthdayEnd'", TextView.class);
    target.tvHeightMin = Utils.findRequiredViewAsType(source, R.id.tv_height_min, "field 'tvHeightMin'", TextView.class);
    target.tvHeightMax = Utils.findRequiredViewAsType(source, R.id.tv_height_max, "field 'tvHeightMax'", TextView.class);
    // The real-name filter is bound as a TextView, so the fragment can only set its text.
    target.rgScreenRealName = Utils.findRequiredViewAsType(source, R.id.rg_screen_real_name, "field 'rgScreenRealName'", TextView.class);
    target.txtLive = Utils.findRequiredViewAsType(source, R.id.txt_live, "field 'txtLive'", TextView.class);
    target.txtEducation = Utils.findRequiredViewAsType(source, R.id.txt_education, "field 'txtEducation'", TextView.class);
    target.txtResidence = Utils.findRequiredViewAsType(source, R.id.txt_residence, "field 'txtResidence'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectFriendsFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above trips on every later call even if nulling the fields is
    // interrupted.
    this.target = null;

    target.tvBirthdayStart = null;
    target.tvBirthdayEnd = null;
    target.tvHeightMin = null;
    target.tvHeightMax = null;
    target.rgScreenRealName = null;
    target.txtLive = null;
    target.txtEducation = null;
    target.txtResidence = null;
  }
}
