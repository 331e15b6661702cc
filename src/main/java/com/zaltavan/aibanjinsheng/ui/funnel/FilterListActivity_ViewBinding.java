/*
 * Finds the view with id recycler_filter in the given root, or in the activity window's decor view
 * for the one-argument constructor. It stores that view in the activity's recyclerFilter field,
 * and unbind clears the field again.
 */
package com.zaltavan.aibanjinsheng.ui.funnel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.aibanjinsheng.R;

public class FilterListActivity_ViewBinding implements Unbinder {
  private FilterListActivity target;

  @UiThread
  public FilterListActivity_ViewBinding(FilterListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterListActivity_ViewBinding(FilterListActivity target, View source) {
    this.target = target;

    target.recyclerFilter = Utils.findRequiredViewAsType(source, R.id.recycler_filter, "field 'recyclerFilter'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterListActivity target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerFilter = null;
  }
}
