/*
 * Connects LocationSelectView's annotated fields to views found under a source view, and routes
 * clicks on the location button to onLocationClick through a debouncing listener. unbind clears
 * those references and the listener so the view tree can be released.
 */
package com.zaltavan.aibanjinsheng.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltavan.aibanjinsheng.R;

public class LocationSelectView_ViewBinding implements Unbinder {
  private LocationSelectView target;

  private View btnLocationView;

  @UiThread
  public LocationSelectView_ViewBinding(LocationSelectView target) {
    // Uses the target itself as the search root, matching ButterKnife.bind(this) in initView.
    this(target, target);
  }

  @UiThread
  public LocationSelectView_ViewBinding(LocationSelectView target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.edtPosition = Utils.findRequiredViewAsType(source, R.id.edt_position, "field 'edtPosition'", EditText.class);
    View view;
    // One lookup serves both the field and the click handler; the view is kept in btnLocationView
    // so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.btn_location, "field 'btnLocation' and method 'onLocationClick'");
    target.btnLocation = Utils.castView(view, R.id.btn_location, "field 'btnLocation'", ImageView.class);
    btnLocationView = view;
    // Quick repeated taps are dropped, so a double tap opens the map screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClick(p0);
      }
    });
    target.tvNecessary = Utils.findRequiredViewAsType(source, R.id.tv_necessary, "field 'tvNecessary'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationSelectView target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.edtPosition = null;
    target.btnLocation = null;
    target.tvNecessary = null;

    btnLocationView.setOnClickListener(null);
    btnLocationView = null;
  }
}
