/*
 * Binds SearchPoiActivity's three view fields by id and later clears them, through ButterKnife's
 * Unbinder. The one-argument constructor uses the window's decor view as the lookup root.
 */
package com.zaltavan.aibanjinsheng.ui.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.ui.widget.CleanableEditText;

public class SearchPoiActivity_ViewBinding implements Unbinder {
  private SearchPoiActivity target;

  @UiThread
  public SearchPoiActivity_ViewBinding(SearchPoiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPoiActivity_ViewBinding(SearchPoiActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with a matching type; the field description goes into
    // the failure message.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", CleanableEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPoiActivity target = this.target;
    // The target is dropped first, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.recyclerView = null;
    target.layoutProgress = null;
  }
}
