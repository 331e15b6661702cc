/*
 * Binds thirteen views of PerfectInfoActivity to its fields and gives three of them (the
 * live-residence row, the agreement text and the complete button) debounced click listeners that
 * call target.onViewClicked with the tapped view. unbind nulls every field and removes those three
 * listeners, and may run only once; every lookup is required and throws an error naming the field
 * when the id is missing or the type is wrong.
 */
package com.zaltavan.aibanjinsheng.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.ui.widget.CleanableEditText;

public class PerfectInfoActivity_ViewBinding implements Unbinder {
  private PerfectInfoActivity target;

  /**
   * Kept here, apart from the target's fields, so unbind can still reach these views to remove
   * their listeners.
   */
  private View viewLlLiveResidence;
  private View viewTvAgreement;
  private View viewBtnComplete;

  @UiThread
  public PerfectInfoActivity_ViewBinding(PerfectInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectInfoActivity_ViewBinding(final PerfectInfoActivity target, View source) {
    this.target = target;

    // Reused for each of the three clickable views: found as a plain View for the listener, then
    // cast for the typed field.
    View view;
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", CleanableEditText.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_live_residence, "field 'llLiveResidence' and method 'onViewClicked'");
    // castView throws, naming 'llLiveResidence', if the view found is not a LinearLayout.
    target.llLiveResidence = Utils.castView(view, R.id.ll_live_residence, "field 'llLiveResidence'", LinearLayout.class);
    viewLlLiveResidence = view;
    // DebouncingOnClickListener drops a click that arrives before its re-enable has been posted
    // back to the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onViewClicked, which receives the tapped view.
        target.onViewClicked(p0);
      }
    });
    target.tvResidence = Utils.findRequiredViewAsType(source, R.id.tv_residence, "field 'tvResidence'", TextView.class);
    target.rbPerfectWoman = Utils.findRequiredViewAsType(source, R.id.rb_perfect_woman, "field 'rbPerfectWoman'", RadioButton.class);
    target.rbPerfectMan = Utils.findRequiredViewAsType(source, R.id.rb_perfect_man, "field 'rbPerfectMan'", RadioButton.class);
    // The radio groups and their buttons are only bound here; no listener is set on them.
    target.rgPerfectSex = Utils.findRequiredViewAsType(source, R.id.rg_perfect_sex, "field 'rgPerfectSex'", RadioGroup.class);
    target.rbPerfectMarriage = Utils.findRequiredViewAsType(source, R.id.rb_perfect_marriage, "field 'rbPerfectMarriage'", RadioButton.class);
    target.rbPerfectFriend = Utils.findRequiredViewAsType(source, R.id.rb_perfect_friend, "field 'rbPerfectFriend'", RadioButton.class);
    target.rgPerfectPurpose = Utils.findRequiredViewAsType(source, R.id.rg_perfect_purpose, "field 'rgPerfectPurpose'", RadioGroup.class);
    // The agreement checkbox is bound without a listener, so its state is only read by the
    // activity.
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    viewTvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The complete button is bound as a TextView, so the layout's view needs only to be a
    // TextView.
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onViewClicked'");
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", TextView.class);
    viewBtnComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PerfectInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that a repeat call fails at the check above.
    this.target = null;

    target.etNickname = null;
    target.tvBirthday = null;
    target.llLiveResidence = null;
    target.tvResidence = null;
    target.rbPerfectWoman = null;
    target.rbPerfectMan = null;
    target.rgPerfectSex = null;
    target.rbPerfectMarriage = null;
    target.rbPerfectFriend = null;
    target.rgPerfectPurpose = null;
    target.cbAgree = null;
    target.tvAgreement = null;
    target.btnComplete = null;

    // Removing each listener before dropping the view stops the views from keeping the target
    // alive through the captured listeners after unbind.
    viewLlLiveResidence.setOnClickListener(null);
    viewLlLiveResidence = null;
    viewTvAgreement.setOnClickListener(null);
    viewTvAgreement = null;
    viewBtnComplete.setOnClickListener(null);
    viewBtnComplete = null;
  }
}
