/*
 * Finds views by id inside source, assigns them to MineFragment's fields and routes clicks on
 * eleven rows to the fragment's handlers; unbind undoes all of it. The constructor looks up each
 * view once and then stores it on the fragment, keeps it in this object to hold a click listener,
 * or does both. Most clickable rows share onViewClicked, while clean, help and about each get
 * their own handler. unbind may run only once; after it the fragment's bound fields are null and
 * this object's listeners are gone.
 */
package com.zaltavan.aibanjinsheng.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltavan.aibanjinsheng.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  private MineFragment target;

  /**
   * Each view* field keeps a clicked view only so that unbind can remove its listener later.
   */
  private View viewLinMine;

  private View viewLinRealName;

  private View viewLinClean;

  private View viewLinMymoney;

  private View viewLinHelp;

  private View viewLinAbout;

  /**
   * lin_myinfo, lin_screen, lin_message, lin_setting and lin_avatar have no field on the fragment,
   * so these fields are the only references this object keeps to them.
   */
  private View viewLinMyinfo;

  private View viewLinScreen;

  private View viewLinMessage;

  private View viewLinSetting;

  private View viewLinAvatar;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    View view;
    // Found once and used twice: cast to LinearLayout for the fragment's field, and kept untyped
    // in viewLinMine for the listener.
    view = Utils.findRequiredView(source, R.id.lin_mine, "field 'linMine' and method 'onViewClicked'");
    target.linMine = Utils.castView(view, R.id.lin_mine, "field 'linMine'", LinearLayout.class);
    viewLinMine = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, then passes on the clicked view, which is the only thing that tells apart the rows
    // sharing onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_real_name, "field 'linRealName' and method 'onViewClicked'");
    target.linRealName = Utils.castView(view, R.id.lin_real_name, "field 'linRealName'", LinearLayout.class);
    viewLinRealName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vRealName = Utils.findRequiredView(source, R.id.v_real_name, "field 'vRealName'");
    target.tv_realname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tv_realname'", TextView.class);
    // lin_clean gets its own handler, onLinCleanClick, instead of the shared one.
    view = Utils.findRequiredView(source, R.id.lin_clean, "field 'linClean' and method 'onLinCleanClick'");
    target.linClean = Utils.castView(view, R.id.lin_clean, "field 'linClean'", LinearLayout.class);
    viewLinClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinCleanClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_mymoney, "field 'linMymoney' and method 'onViewClicked'");
    target.linMymoney = Utils.castView(view, R.id.lin_mymoney, "field 'linMymoney'", LinearLayout.class);
    viewLinMymoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_help, "field 'linHelp' and method 'onLinHelpClick'");
    target.linHelp = Utils.castView(view, R.id.lin_help, "field 'linHelp'", LinearLayout.class);
    viewLinHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinHelpClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_about, "field 'linAbout' and method 'onLinAboutClick'");
    target.linAbout = Utils.castView(view, R.id.lin_about, "field 'linAbout'", LinearLayout.class);
    viewLinAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinAboutClick(p0);
      }
    });
    // These views take no click listener here; they are only stored on the fragment.
    target.linVersion = Utils.findRequiredViewAsType(source, R.id.lin_version, "field 'linVersion'", LinearLayout.class);
    target.txtOutboxCount = Utils.findRequiredViewAsType(source, R.id.txt_outbox_count, "field 'txtOutboxCount'", TextView.class);
    target.txtVersion = Utils.findRequiredViewAsType(source, R.id.txt_version, "field 'txtVersion'", TextView.class);
    target.txtCache = Utils.findRequiredViewAsType(source, R.id.txt_cache, "field 'txtCache'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.vMyaccount = Utils.findRequiredView(source, R.id.v_myaccount, "field 'vMyaccount'");
    target.viewMsgPoint = Utils.findRequiredView(source, R.id.view_msg_point, "field 'viewMsgPoint'");
    // From here on the rows are bound only for clicks, so the quoted text names just the method.
    view = Utils.findRequiredView(source, R.id.lin_myinfo, "method 'onViewClicked'");
    viewLinMyinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_screen, "method 'onViewClicked'");
    viewLinScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_message, "method 'onViewClicked'");
    viewLinMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_setting, "method 'onViewClicked'");
    viewLinSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_avatar, "method 'onViewClicked'");
    viewLinAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reads target into a local and then clears the field, so a second call finds null and throws
   * instead of clearing everything again.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the bound views so the fragment no longer holds them.
    target.imgAvatar = null;
    target.linMine = null;
    target.linRealName = null;
    target.vRealName = null;
    target.tv_realname = null;
    target.linClean = null;
    target.linMymoney = null;
    target.linHelp = null;
    target.linAbout = null;
    target.linVersion = null;
    target.txtOutboxCount = null;
    target.txtVersion = null;
    target.txtCache = null;
    target.tvNickName = null;
    target.vMyaccount = null;
    target.viewMsgPoint = null;

    // Each listener is removed before its view reference is dropped, because the anonymous
    // listeners hold the fragment through the captured target.
    viewLinMine.setOnClickListener(null);
    viewLinMine = null;
    viewLinRealName.setOnClickListener(null);
    viewLinRealName = null;
    viewLinClean.setOnClickListener(null);
    viewLinClean = null;
    viewLinMymoney.setOnClickListener(null);
    viewLinMymoney = null;
    viewLinHelp.setOnClickListener(null);
    viewLinHelp = null;
    viewLinAbout.setOnClickListener(null);
    viewLinAbout = null;
    viewLinMyinfo.setOnClickListener(null);
    viewLinMyinfo = null;
    viewLinScreen.setOnClickListener(null);
    viewLinScreen = null;
    viewLinMessage.setOnClickListener(null);
    viewLinMessage = null;
    viewLinSetting.setOnClickListener(null);
    viewLinSetting = null;
    viewLinAvatar.setOnClickListener(null);
    viewLinAvatar = null;
  }
}
