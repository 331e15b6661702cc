/*
 * Links PersonalCenterActivity's annotated fields and click handler to views in its layout, and
 * undoes that link in unbind. The constructor looks up each view by id, assigns it to the
 * activity, and routes clicks on the head image and add-friend views to onViewClicked. unbind
 * clears those fields and listeners, and may run once.
 */
package com.zaltavan.aibanjinsheng.ui.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.ui.widget.SetTouchScrollViewPager;

public class PersonalCenterActivity_ViewBinding implements Unbinder {
  private PersonalCenterActivity target;

  private View viewIvHeadImg;

  private View viewTvAddFriend;

  @UiThread
  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
    this.target = target;

    View view;
    // A required view that is missing, or of the wrong type, fails at once with an exception
    // naming the field.
    target.recyclerTypes = Utils.findRequiredViewAsType(source, R.id.recycler_types, "field 'recyclerTypes'", RecyclerView.class);
    target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.main_viewPager, "field 'mainViewPager'", SetTouchScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_head_img, "field 'ivHeadImg' and method 'onViewClicked'");
    target.ivHeadImg = Utils.castView(view, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
    // Kept so unbind can detach this view's click listener.
    viewIvHeadImg = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so
    // one tap triggers at most one friend request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_friend, "field 'tvAddFriend' and method 'onViewClicked'");
    target.tvAddFriend = Utils.castView(view, R.id.tv_add_friend, "field 'tvAddFriend'", TextView.class);
    viewTvAddFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivRealnameStatus = Utils.findRequiredViewAsType(source, R.id.iv_realname_status, "field 'ivRealnameStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalCenterActivity target = this.target;
    // target is nulled below, so a second unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerTypes = null;
    target.mainViewPager = null;
    target.ivHeadImg = null;
    target.tvName = null;
    target.tvAddFriend = null;
    target.ivRealnameStatus = null;

    // Removing the listeners stops the views from keeping a reference to the activity through
    // onViewClicked.
    viewIvHeadImg.setOnClickListener(null);
    viewIvHeadImg = null;
    viewTvAddFriend.setOnClickListener(null);
    viewTvAddFriend = null;
  }
}
