/*
 * Binds the activity's annotated view fields for ButterKnife. The constructor looks up each id
 * under a root view and assigns the view to the matching package-visible field of
 * SettingShenFenActivity. unbind clears those fields again and can run only once.
 */
package com.zaltavan.aibanjinsheng.ui.realname;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.aibanjinsheng.R;

public class SettingShenFenActivity_ViewBinding implements Unbinder {
  private SettingShenFenActivity target;

  @UiThread
  public SettingShenFenActivity_ViewBinding(SettingShenFenActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingShenFenActivity_ViewBinding(SettingShenFenActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing view or one of the wrong class fails, and the message
    // string names the field involved.
    target.tvBiaoshi = Utils.findRequiredViewAsType(source, R.id.tv_biaoshi, "field 'tvBiaoshi'", TextView.class);
    target.tvBiaoshibuttom = Utils.findRequiredViewAsType(source, R.id.tv_biaoshibuttom, "field 'tvBiaoshibuttom'", TextView.class);
    target.renzhengBtnNext = Utils.findRequiredViewAsType(source, R.id.renzheng_btn_next, "field 'renzhengBtnNext'", TextView.class);
    target.renzhengBtnUpdate = Utils.findRequiredViewAsType(source, R.id.renzheng_btn_update, "field 'renzhengBtnUpdate'", TextView.class);
    target.llSureshenfen = Utils.findRequiredViewAsType(source, R.id.ll_sureshenfen, "field 'llSureshenfen'", LinearLayout.class);
    target.ivRentou = Utils.findRequiredViewAsType(source, R.id.iv_rentou, "field 'ivRentou'", ImageView.class);
    target.ivGuohui = Utils.findRequiredViewAsType(source, R.id.iv_guohui, "field 'ivGuohui'", ImageView.class);
    target.llShenfenLay = Utils.findRequiredViewAsType(source, R.id.ll_shenfen_lay, "field 'llShenfenLay'", LinearLayout.class);
    target.tvRentou = Utils.findRequiredViewAsType(source, R.id.tv_rentou, "field 'tvRentou'", TextView.class);
    target.rlShenfenhead = Utils.findRequiredViewAsType(source, R.id.rl_shenfenhead, "field 'rlShenfenhead'", RelativeLayout.class);
    target.tvGuohui = Utils.findRequiredViewAsType(source, R.id.tv_guohui, "field 'tvGuohui'", TextView.class);
    target.rlGuohui = Utils.findRequiredViewAsType(source, R.id.rl_guohui, "field 'rlGuohui'", RelativeLayout.class);
    target.rlRealname = Utils.findRequiredViewAsType(source, R.id.rl_realname, "field 'rlRealname'", RelativeLayout.class);
    target.ivRealname = Utils.findRequiredViewAsType(source, R.id.iv_realname, "field 'ivRealname'", ImageView.class);
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.btn_left_1, "field 'leftBtn'", ImageView.class);
    target.tvRealname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tvRealname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingShenFenActivity target = this.target;
    // The cleared target marks the binding as released, so a second unbind call throws instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the references to the views, so the activity stops holding its
    // destroyed view tree.
    target.tvBiaoshi = null;
    target.tvBiaoshibuttom = null;
    target.renzhengBtnNext = null;
    target.renzhengBtnUpdate = null;
    target.llSureshenfen = null;
    target.ivRentou = null;
    target.ivGuohui = null;
    target.llShenfenLay = null;
    target.tvRentou = null;
    target.rlShenfenhead = null;
    target.tvGuohui = null;
    target.rlGuohui = null;
    target.rlRealname = null;
    target.ivRealname = null;
    target.leftBtn = null;
    target.tvRealname = null;
  }
}
