/*
 * Connects PersonalInfoFragment's view fields to the inflated layout and clears them again. The
 * constructor looks up each id in the root view and stores it in the matching field. unbind nulls
 * those fields and drops the fragment reference, so each binding can be released only once.
 */
package com.zaltavan.aibanjinsheng.ui.personalcenter.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zaltavan.aibanjinsheng.R;

public class PersonalInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it as the guard against a second call.
   */
  private PersonalInfoFragment target;

  @UiThread
  public PersonalInfoFragment_ViewBinding(PersonalInfoFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing or wrongly typed view fails here with an error naming the
    // field.
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.txtLive = Utils.findRequiredViewAsType(source, R.id.txt_live, "field 'txtLive'", TextView.class);
    target.txtEducation = Utils.findRequiredViewAsType(source, R.id.txt_education, "field 'txtEducation'", TextView.class);
    target.txtRegisteredResidence = Utils.findRequiredViewAsType(source, R.id.txt_registered_residence, "field 'txtRegisteredResidence'", TextView.class);
    target.txtHeight = Utils.findRequiredViewAsType(source, R.id.txt_height, "field 'txtHeight'", TextView.class);
    target.rvPictureWall = Utils.findRequiredViewAsType(source, R.id.rv_picture_wall, "field 'rvPictureWall'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call hits the guard above and throws.
    this.target = null;

    target.tvBirthday = null;
    target.txtLive = null;
    target.txtEducation = null;
    target.txtRegisteredResidence = null;
    target.txtHeight = null;
    target.rvPictureWall = null;
  }
}
