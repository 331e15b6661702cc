/*
 * Connects LocationMapActivity's view fields to its content and sends taps on the progress layout
 * to onProgressClick; unbind undoes both. Each lookup is required, so a view that is absent or of
 * another class makes construction throw with the quoted field description.
 */
package com.zaltavan.aibanjinsheng.ui.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zaltavan.aibanjinsheng.R;

public class LocationMapActivity_ViewBinding implements Unbinder {
  private LocationMapActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View viewLayoutProgress;

  @UiThread
  public LocationMapActivity_ViewBinding(LocationMapActivity target) {
    // Searches the whole window from its decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationMapActivity_ViewBinding(final LocationMapActivity target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txtLocation'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    target.imgLocation = Utils.findRequiredViewAsType(source, R.id.img_location, "field 'imgLocation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_progress, "field 'layoutProgress' and method 'onProgressClick'");
    target.layoutProgress = Utils.castView(view, R.id.layout_progress, "field 'layoutProgress'", RelativeLayout.class);
    viewLayoutProgress = view;
    // The debouncing listener drops further taps until the main thread's looper has run again, so
    // a quick double tap calls onProgressClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProgressClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationMapActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.txtLocation = null;
    target.recyclerView = null;
    target.imgLocation = null;
    target.layoutProgress = null;

    viewLayoutProgress.setOnClickListener(null);
    viewLayoutProgress = null;
  }
}
