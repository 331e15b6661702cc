/*
 * Looks up fifteen views of WebViewActivity by id under a root view and stores them in the
 * activity's fields; unbind sets those fields back to null. Each lookup is required, so a missing
 * id or a view of the wrong type throws an error naming the field, and unbind may run only once.
 */
package com.zaltavan.aibanjinsheng.ui.funnel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.aibanjinsheng.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming 'toolbar', if R.id.toolbar is missing under source or
    // is not a Toolbar; each line below follows the same rule for its own field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtRight1 = Utils.findRequiredViewAsType(source, R.id.txt_right_1, "field 'txtRight1'", TextView.class);
    target.txtRight2 = Utils.findRequiredViewAsType(source, R.id.txt_right_2, "field 'txtRight2'", TextView.class);
    target.btnRight2 = Utils.findRequiredViewAsType(source, R.id.btn_right_2, "field 'btnRight2'", ImageView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // The WebView is stored in mWebView; the activity's own code decides how it is set up.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.btnZan = Utils.findRequiredViewAsType(source, R.id.btn_zan, "field 'btnZan'", TextView.class);
    target.btnReply = Utils.findRequiredViewAsType(source, R.id.btn_reply, "field 'btnReply'", TextView.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btnMore'", TextView.class);
    target.linOutOptions = Utils.findRequiredViewAsType(source, R.id.linOut_options, "field 'linOutOptions'", LinearLayout.class);
    target.btnRight1 = Utils.findRequiredViewAsType(source, R.id.btn_right_1, "field 'btnRight1'", ImageView.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", RelativeLayout.class);
    target.btnLeft1 = Utils.findRequiredViewAsType(source, R.id.btn_left_1, "field 'btnLeft1'", ImageView.class);
    target.txtReadStatus = Utils.findRequiredViewAsType(source, R.id.txt_read_status, "field 'txtReadStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the error on a repeat call comes straight from the check
    // above.
    this.target = null;

    // Nulling the fields lets the activity drop its references to these views after unbind.
    target.toolbar = null;
    target.txtTitle = null;
    target.txtRight1 = null;
    target.txtRight2 = null;
    target.btnRight2 = null;
    target.swipeLayout = null;
    target.mWebView = null;
    target.btnZan = null;
    target.btnReply = null;
    target.btnMore = null;
    target.linOutOptions = null;
    target.btnRight1 = null;
    target.layoutLoading = null;
    target.btnLeft1 = null;
    target.txtReadStatus = null;
  }
}
