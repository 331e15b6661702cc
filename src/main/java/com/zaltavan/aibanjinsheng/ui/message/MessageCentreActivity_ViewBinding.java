/*
 * Finds the activity's tab RecyclerView and pager by id, checks their types and stores them in its
 * fields; unbind nulls both fields and may run only once.
 */
package com.zaltavan.aibanjinsheng.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.ui.widget.SetTouchScrollViewPager;

public class MessageCentreActivity_ViewBinding implements Unbinder {
    private MessageCentreActivity target;

    @UiThread
    public MessageCentreActivity_ViewBinding(MessageCentreActivity target) {
        // With no view given, lookups search the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageCentreActivity_ViewBinding(MessageCentreActivity target, View source) {
        this.target = target;

        target.recyclerTypes = Utils.findRequiredViewAsType(source, R.id.recycler_types, "field 'recyclerTypes'", RecyclerView.class);
        target.mainViewPager = Utils.findRequiredViewAsType(source, R.id.main_viewPager, "field 'mainViewPager'", SetTouchScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageCentreActivity target = this.target;
        // A second unbind throws, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerTypes = null;
        target.mainViewPager = null;
    }
}
