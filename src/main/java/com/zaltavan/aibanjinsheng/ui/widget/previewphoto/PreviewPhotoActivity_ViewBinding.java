package com.zaltavan.aibanjinsheng.ui.widget.previewphoto;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltavan.aibanjinsheng.R;

/**
 * Binds the index and total texts, the gallery and the back button of PreviewPhotoActivity.
 */
public class PreviewPhotoActivity_ViewBinding implements Unbinder {
  private PreviewPhotoActivity target;

  private View viewBtnBack;

  @UiThread
  public PreviewPhotoActivity_ViewBinding(PreviewPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewPhotoActivity_ViewBinding(final PreviewPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.txtCurIndex = Utils.findRequiredViewAsType(source, R.id.txt_cur_index, "field 'txtCurIndex'", TextView.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'txtTotal'", TextView.class);
    // The gallery view must be a PhotoViewPager in the layout, else this throws.
    target.gallery = Utils.findRequiredViewAsType(source, R.id.gallery, "field 'gallery'", PhotoViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackClick'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewPhotoActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCurIndex = null;
    target.txtTotal = null;
    target.gallery = null;

    // Dropping the listener stops the button from holding the activity.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
