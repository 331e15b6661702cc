/*
 * Connects HomeFragment's @BindView fields to the views of an inflated layout and disconnects them
 * again, as the Unbinder that ButterKnife.bind returns for that fragment. The constructor looks up
 * each id under source, checks the view's class and writes it straight into the fragment's field,
 * which is why those fields cannot be private. unbind later nulls the same fields and drops its
 * own reference to the fragment, so each binding object can be unbound once. The field list here
 * mirrors the annotated fields in HomeFragment, and an id added there needs a matching line in
 * both methods.
 */
package com.zaltavan.aibanjinsheng.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.aibanjinsheng.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception whose message uses the quoted field description, e.g.
    // field 'txtTotalResource' when R.id.txt_total_resource is absent from source or is not a
    // TextView.
    target.txtTotalResource = Utils.findRequiredViewAsType(source, R.id.txt_total_resource, "field 'txtTotalResource'", TextView.class);
    target.txtName1 = Utils.findRequiredViewAsType(source, R.id.txt_name_1, "field 'txtName1'", TextView.class);
    target.relOutResource = Utils.findRequiredViewAsType(source, R.id.relOut_resource, "field 'relOutResource'", RelativeLayout.class);
    target.txtPlusResource = Utils.findRequiredViewAsType(source, R.id.txt_plus_resource, "field 'txtPlusResource'", TextView.class);
    target.txtMinusResource = Utils.findRequiredViewAsType(source, R.id.txt_minus_resource, "field 'txtMinusResource'", TextView.class);
    // The second group starts here and binds in the same order as the first: total, name,
    // RelativeLayout, plus, minus.
    target.txtTotalClue = Utils.findRequiredViewAsType(source, R.id.txt_total_clue, "field 'txtTotalClue'", TextView.class);
    target.txtName2 = Utils.findRequiredViewAsType(source, R.id.txt_name_2, "field 'txtName2'", TextView.class);
    target.relOutClue = Utils.findRequiredViewAsType(source, R.id.relOut_clue, "field 'relOutClue'", RelativeLayout.class);
    target.txtPlusClue = Utils.findRequiredViewAsType(source, R.id.txt_plus_clue, "field 'txtPlusClue'", TextView.class);
    target.txtMinusClue = Utils.findRequiredViewAsType(source, R.id.txt_minus_clue, "field 'txtMinusClue'", TextView.class);
    target.txtTotalOpportunity = Utils.findRequiredViewAsType(source, R.id.txt_total_opportunity, "field 'txtTotalOpportunity'", TextView.class);
    target.txtName3 = Utils.findRequiredViewAsType(source, R.id.txt_name_3, "field 'txtName3'", TextView.class);
    target.relOutOpportunity = Utils.findRequiredViewAsType(source, R.id.relOut_opportunity, "field 'relOutOpportunity'", RelativeLayout.class);
    target.txtPlusOpportunity = Utils.findRequiredViewAsType(source, R.id.txt_plus_opportunity, "field 'txtPlusOpportunity'", TextView.class);
    target.txtMinusOpportunity = Utils.findRequiredViewAsType(source, R.id.txt_minus_opportunity, "field 'txtMinusOpportunity'", TextView.class);
    target.txtTotalCompete = Utils.findRequiredViewAsType(source, R.id.txt_total_compete, "field 'txtTotalCompete'", TextView.class);
    target.txtName4 = Utils.findRequiredViewAsType(source, R.id.txt_name_4, "field 'txtName4'", TextView.class);
    target.relOutCompete = Utils.findRequiredViewAsType(source, R.id.relOut_compete, "field 'relOutCompete'", RelativeLayout.class);
    target.txtPlusCompete = Utils.findRequiredViewAsType(source, R.id.txt_plus_compete, "field 'txtPlusCompete'", TextView.class);
    target.txtMinusCompete = Utils.findRequiredViewAsType(source, R.id.txt_minus_compete, "field 'txtMinusCompete'", TextView.class);
    target.txtTotalVAndD = Utils.findRequiredViewAsType(source, R.id.txt_total_v_and_d, "field 'txtTotalVAndD'", TextView.class);
    target.txtName5 = Utils.findRequiredViewAsType(source, R.id.txt_name_5, "field 'txtName5'", TextView.class);
    target.relOutVAndD = Utils.findRequiredViewAsType(source, R.id.relOut_v_and_d, "field 'relOutVAndD'", RelativeLayout.class);
    target.txtPlusVAndD = Utils.findRequiredViewAsType(source, R.id.txt_plus_v_and_d, "field 'txtPlusVAndD'", TextView.class);
    target.txtMinusVAndD = Utils.findRequiredViewAsType(source, R.id.txt_minus_v_and_d, "field 'txtMinusVAndD'", TextView.class);
    // RecyclerView and SwipeRefreshLayout are the support library classes, so the layout must use
    // those same classes for the type check to pass.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // The six LinearLayout entries close the list; their ids must match the layout exactly as
    // written.
    target.llNewCustomer = Utils.findRequiredViewAsType(source, R.id.ll_new_customer, "field 'llNewCustomer'", LinearLayout.class);
    target.llAnliku = Utils.findRequiredViewAsType(source, R.id.ll_anliku, "field 'llAnliku'", LinearLayout.class);
    target.llXssc = Utils.findRequiredViewAsType(source, R.id.ll_xssc, "field 'llXssc'", LinearLayout.class);
    target.llKhbf = Utils.findRequiredViewAsType(source, R.id.ll_khbf, "field 'llKhbf'", LinearLayout.class);
    target.llXzrz = Utils.findRequiredViewAsType(source, R.id.ll_xzrz, "field 'llXzrz'", LinearLayout.class);
    target.llGdgl = Utils.findRequiredViewAsType(source, R.id.ll_gdgl, "field 'llGdgl'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this version, so the fields are always cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the fragment reachable for the nulling below after this.target is
    // cleared; a second call finds null and throws.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means the binding no longer holds the fragment and marks this
    // object as spent.
    this.target = null;

    // Nulling every field lets the destroyed view tree be garbage collected while the fragment
    // itself lives on, e.g. on the back stack; until the next bind these fields read as null.
    target.txtTotalResource = null;
    target.txtName1 = null;
    target.relOutResource = null;
    target.txtPlusResource = null;
    target.txtMinusResource = null;
    target.txtTotalClue = null;
    target.txtName2 = null;
    target.relOutClue = null;
    target.txtPlusClue = null;
    target.txtMinusClue = null;
    target.txtTotalOpportunity = null;
    target.txtName3 = null;
    target.relOutOpportunity = null;
    target.txtPlusOpportunity = null;
    target.txtMinusOpportunity = null;
    target.txtTotalCompete = null;
    target.txtName4 = null;
    target.relOutCompete = null;
    target.txtPlusCompete = null;
    target.txtMinusCompete = null;
    target.txtTotalVAndD = null;
    target.txtName5 = null;
    target.relOutVAndD = null;
    target.txtPlusVAndD = null;
    target.txtMinusVAndD = null;
    target.recyclerView = null;
    target.swipeLayout = null;
    target.llNewCustomer = null;
    target.llAnliku = null;
    target.llXssc = null;
    target.llKhbf = null;
    target.llXzrz = null;
    target.llGdgl = null;
  }
}
