/*
 * Binds the four row views of a system message into MessageAdapter's view holder, using the same
 * ids as consultation rows; unbind clears them and may run only once.
 */
package com.zaltavan.aibanjinsheng.ui.message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.aibanjinsheng.R;

public class MessageAdapter$MsgViewHolder_ViewBinding implements Unbinder {
  private MessageAdapter.MsgViewHolder target;

  @UiThread
  public MessageAdapter$MsgViewHolder_ViewBinding(MessageAdapter.MsgViewHolder target, View source
  ) {
    this.target = target;

    target.tvConsultationMsgName = Utils.findRequiredViewAsType(source, R.id.tv_consultation_msg_name, "field 'tvConsultationMsgName'", TextView.class);
    target.tvConsultationTime = Utils.findRequiredViewAsType(source, R.id.tv_consultation_time, "field 'tvConsultationTime'", TextView.class);
    // Taken as a plain View, so this lookup has no type check.
    target.viewMsgPoint = Utils.findRequiredView(source, R.id.view_msg_point, "field 'viewMsgPoint'");
    target.llMsgItem = Utils.findRequiredViewAsType(source, R.id.ll_msg_item, "field 'llMsgItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAdapter.MsgViewHolder target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConsultationMsgName = null;
    target.tvConsultationTime = null;
    target.viewMsgPoint = null;
    target.llMsgItem = null;
  }
}
