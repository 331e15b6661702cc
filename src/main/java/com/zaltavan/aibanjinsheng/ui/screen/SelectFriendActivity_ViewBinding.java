/*
 * Connects SelectFriendActivity to its layout views and click handling. The two-argument
 * constructor finds every view by id in the given root, which defaults to the window's decor view.
 * It stores each view in the activity's matching field and routes clicks on txtLive and
 * txtEducation to onViewClicked. unbind() reverses this: it nulls those fields, detaches the two
 * click listeners, and leaves the binding unusable for a second call.
 */
package com.zaltavan.aibanjinsheng.ui.screen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltavan.aibanjinsheng.R;

public class SelectFriendActivity_ViewBinding implements Unbinder {
  private SelectFriendActivity target;

  /**
   * The clickable views are also kept here, because unbind() nulls the activity's fields first and
   * still needs these views to remove their listeners.
   */
  private View viewTxtLive;

  private View viewTxtEducation;

  @UiThread
  public SelectFriendActivity_ViewBinding(SelectFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectFriendActivity_ViewBinding(final SelectFriendActivity target, View source) {
    this.target = target;

    View view;
    target.etBirthdayStart = Utils.findRequiredViewAsType(source, R.id.et_birthday_start, "field 'etBirthdayStart'", EditText.class);
    target.etBirthdayEnd = Utils.findRequiredViewAsType(source, R.id.et_birthday_end, "field 'etBirthdayEnd'", EditText.class);
    target.etHeightMin = Utils.findRequiredViewAsType(source, R.id.et_height_min, "field 'etHeightMin'", EditText.class);
    target.etHeightMax = Utils.findRequiredViewAsType(source, R.id.et_height_max, "field 'etHeightMax'", EditText.class);
    target.rbScreenRealNo = Utils.findRequiredViewAsType(source, R.id.rb_screen_real_no, "field 'rbScreenRealNo'", RadioButton.class);
    target.rbScreenReal = Utils.findRequiredViewAsType(source, R.id.rb_screen_real, "field 'rbScreenReal'", RadioButton.class);
    target.rbScreenRealUnlimited = Utils.findRequiredViewAsType(source, R.id.rb_screen_real_unlimited, "field 'rbScreenRealUnlimited'", RadioButton.class);
    target.rgScreenRealName = Utils.findRequiredViewAsType(source, R.id.rg_screen_real_name, "field 'rgScreenRealName'", RadioGroup.class);
    target.rbScreenSameCity = Utils.findRequiredViewAsType(source, R.id.rb_screen_same_city, "field 'rbScreenSameCity'", RadioButton.class);
    target.rbScreenUnlimited = Utils.findRequiredViewAsType(source, R.id.rb_screen_unlimited, "field 'rbScreenUnlimited'", RadioButton.class);
    target.rgScreenLive = Utils.findRequiredViewAsType(source, R.id.rg_screen_live, "field 'rgScreenLive'", RadioGroup.class);
    // The same view serves as both the field and the click source, so it is found once and then
    // cast. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.txt_live, "field 'txtLive' and method 'onViewClicked'");
    target.txtLive = Utils.castView(view, R.id.txt_live, "field 'txtLive'", TextView.class);
    viewTxtLive = view;
    // DebouncingOnClickListener passes a click on only if no other such click was just handled, so
    // a quick double tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_education, "field 'txtEducation' and method 'onViewClicked'");
    target.txtEducation = Utils.castView(view, R.id.txt_education, "field 'txtEducation'", TextView.class);
    viewTxtEducation = view;
    // Both fields send clicks to the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linEducation = Utils.findRequiredViewAsType(source, R.id.lin_education, "field 'linEducation'", LinearLayout.class);
    target.rbResidenceCity = Utils.findRequiredViewAsType(source, R.id.rb_residence_city, "field 'rbResidenceCity'", RadioButton.class);
    target.rbResidenceCountryside = Utils.findRequiredViewAsType(source, R.id.rb_residence_countryside, "field 'rbResidenceCountryside'", RadioButton.class);
    target.rbResidenceUnlimited = Utils.findRequiredViewAsType(source, R.id.rb_residence_unlimited, "field 'rbResidenceUnlimited'", RadioButton.class);
    target.rgScreenResidence = Utils.findRequiredViewAsType(source, R.id.rg_screen_residence, "field 'rgScreenResidence'", RadioGroup.class);
    target.rbScreenPurposeUnlimited = Utils.findRequiredViewAsType(source, R.id.rb_screen_purpose_unlimited, "field 'rbScreenPurposeUnlimited'", RadioButton.class);
    target.rbScreenMarry = Utils.findRequiredViewAsType(source, R.id.rb_screen_marry, "field 'rbScreenMarry'", RadioButton.class);
    target.rbScreenFriend = Utils.findRequiredViewAsType(source, R.id.rb_screen_friend, "field 'rbScreenFriend'", RadioButton.class);
    target.rgScreenPurpose = Utils.findRequiredViewAsType(source, R.id.rg_screen_purpose, "field 'rgScreenPurpose'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectFriendActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBirthdayStart = null;
    target.etBirthdayEnd = null;
    target.etHeightMin = null;
    target.etHeightMax = null;
    target.rbScreenRealNo = null;
    target.rbScreenReal = null;
    target.rbScreenRealUnlimited = null;
    target.rgScreenRealName = null;
    target.rbScreenSameCity = null;
    target.rbScreenUnlimited = null;
    target.rgScreenLive = null;
    target.txtLive = null;
    target.txtEducation = null;
    target.linEducation = null;
    target.rbResidenceCity = null;
    target.rbResidenceCountryside = null;
    target.rbResidenceUnlimited = null;
    target.rgScreenResidence = null;
    target.rbScreenPurposeUnlimited = null;
    target.rbScreenMarry = null;
    target.rbScreenFriend = null;
    target.rgScreenPurpose = null;

    // Detaching the listeners drops their hold on the activity, which they reach through the
    // captured target.
    viewTxtLive.setOnClickListener(null);
    viewTxtLive = null;
    viewTxtEducation.setOnClickListener(null);
    viewTxtEducation = null;
  }
}
