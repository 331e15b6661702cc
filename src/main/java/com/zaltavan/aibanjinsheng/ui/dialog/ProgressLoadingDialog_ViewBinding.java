/*
 * Binds a ProgressLoadingDialog's message TextView field to the view with id txt_loading_message.
 * By default the view is found in the dialog window's decor view, or in a source view passed in.
 * unbind clears the field again.
 */
package com.zaltavan.aibanjinsheng.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.aibanjinsheng.R;

public class ProgressLoadingDialog_ViewBinding implements Unbinder
{
  private ProgressLoadingDialog target;

  @UiThread
  public ProgressLoadingDialog_ViewBinding(ProgressLoadingDialog target)
  {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProgressLoadingDialog_ViewBinding(ProgressLoadingDialog target, View source)
  {
    this.target = target;

    // Throws if the id is missing from the source or the view is not a TextView, so the layout
    // must contain it.
    target.mLoadingMessageTextView = Utils.findRequiredViewAsType(source, R.id.txt_loading_message, "field 'mLoadingMessageTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    ProgressLoadingDialog target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingMessageTextView = null;
  }
}
