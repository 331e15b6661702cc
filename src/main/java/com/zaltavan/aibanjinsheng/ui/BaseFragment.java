/*
 * Gives subclasses a context and a navigator in onAttach, which runs before onCreate, and keeps
 * the fragment on the bus from onCreate to onDestroy.
 */
package com.zaltavan.aibanjinsheng.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ty.eventbus.bus.BusProvider;
import com.zaltavan.aibanjinsheng.ui.util.AppNavigator;
import com.zaltavan.aibanjinsheng.ui.dialog.ProgressLoadingDialog;

/**
 * Fragment 基类: context, navigator and the bus registration from onCreate to onDestroy.
 */
public class BaseFragment extends Fragment {

    protected Context mContext;
    protected AppNavigator mAppNavigator;
    protected ProgressLoadingDialog mProgressLoadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mAppNavigator = new AppNavigator(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate pairs with unregistering in onDestroy, so each registration is
        // matched by exactly one removal.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        BusProvider.getInstance().unregister(this);
        super.onDestroy();
    }
}
