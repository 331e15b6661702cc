/*
 * Fills ReplyDialog's three annotated view fields from the dialog's decor view, or from a given
 * source view. It also wires clicks on linOut_comment to onLayoutClick. unbind reverses both
 * steps: it nulls the fields and removes the click listener. The clicked view is kept in
 * viewLinOutComment so that unbind can reach it after the lookup.
 */
package com.zaltavan.aibanjinsheng.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.ui.widget.NoTouchLinearLayout;

public class ReplyDialog_ViewBinding implements Unbinder
{
  private ReplyDialog target;

  private View viewLinOutComment;

  @UiThread
  public ReplyDialog_ViewBinding(ReplyDialog target)
  {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplyDialog_ViewBinding(final ReplyDialog target, View source)
  {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view has the wrong type, so layout_comment
    // must contain all three views.
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.btnSendComment = Utils.findRequiredViewAsType(source, R.id.btn_send_comment, "field 'btnSendComment'", TextView.class);
    target.noTouchLinOut = Utils.findRequiredViewAsType(source, R.id.no_touch_linOut, "field 'noTouchLinOut'", NoTouchLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linOut_comment, "method 'onLayoutClick'");
    viewLinOutComment = view;
    // The debouncing listener ignores a click that follows another before the main thread has
    // reset it, so a rapid double tap reaches onLayoutClick once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onLayoutClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind()
  {
    ReplyDialog target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etComment = null;
    target.btnSendComment = null;
    target.noTouchLinOut = null;

    // Removing the listener drops the reference it holds to the dialog.
    viewLinOutComment.setOnClickListener(null);
    viewLinOutComment = null;
  }
}
