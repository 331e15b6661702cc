/*
 * Subclasses supply a layout id and may override the tap hooks for the right-hand buttons.
 * onCreate builds the shared helpers and inflates the layout, and only then wires the title bar,
 * because the view lookups need the inflated views. Title text follows setTitle through
 * onTitleChanged, and permission and activity results each go to at most one registered callback.
 * onDestroy unregisters in reverse order and cancels a loading dialog that is still showing.
 */
package com.zaltavan.aibanjinsheng.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ty.eventbus.bus.BusProvider;
import com.zaltavan.aibanjinsheng.MyApplication;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.model.response.UserInfo;
import com.zaltavan.aibanjinsheng.ui.dialog.ProgressLoadingDialog;
import com.zaltavan.aibanjinsheng.ui.util.AppNavigator;
import com.zaltavan.aibanjinsheng.ui.widget.statusbar.StatusBarCompat;

/**
 * Activity 基类: sets the layout, the optional title bar (include layout_title_bar), the status bar, the activity stack
 * and the bus registration from onCreate to onDestroy.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    protected AppNavigator mAppNavigator;
    protected ProgressLoadingDialog mProgressLoadingDialog;
    private TextView txtTitle;
    private ImageView btnLeft1;
    private ImageView btnRight1;
    private TextView txtRight1;
    /**
     * There is one slot for each kind of callback: a later set call replaces the earlier callback,
     * and passing null clears the slot.
     */
    private OnRequestPermissionsResultCallBack mPermissionsResultCallBack;
    private OnActivityResultCallBack mActivityResultCallBack;

    public interface OnRequestPermissionsResultCallBack {
        void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults);
    }

    public interface OnActivityResultCallBack {
        void onResult(int requestCode, int resultCode, Intent data);
    }

    public abstract int getLayoutID();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Helpers are created first, so subclasses find mContext, mAppNavigator and
        // mProgressLoadingDialog ready as soon as super.onCreate returns.
        mContext = this;
        mAppNavigator = new AppNavigator(this);
        mProgressLoadingDialog = new ProgressLoadingDialog(this);
        // This must run before setTooBar, because findViewById returns null when no layout has
        // been set.
        setContentView(getLayoutID());
        setStatusBarStyle();
        setTooBar();
        // Registration happens last, and onDestroy undoes it in reverse order: it unregisters from
        // the bus first, then removes the activity from the stack.
        MyApplication.getInstance().addActivity(this);
        BusProvider.getInstance().register(this);
    }

    public void setStatusBarStyle() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.nav_blue_color));
    }

    public void setTooBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // On layouts without the toolbar, txtTitle and the three buttons stay null, so
        // setLeft1Btn, hideLeft1Btn, setRight1Btn and setRight1Txt must only be called on screens
        // that include it.
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        // The action bar's own title is turned off so the text appears only in txt_title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        txtTitle = findViewById(R.id.txt_title);
        btnLeft1 = findViewById(R.id.btn_left_1);
        btnRight1 = findViewById(R.id.btn_right_1);
        txtRight1 = findViewById(R.id.txt_right_1);
        // Once a toolbar exists, btn_left_1, btn_right_1 and txt_right_1 must be in the same
        // layout, because their listeners are set without null checks.
        btnLeft1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        btnRight1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doRight1();
            }
        });
        txtRight1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doTxtRight1();
            }
        });
        // At this point getTitle returns the activity's label, and any later setTitle reaches
        // txtTitle through onTitleChanged.
        if (getTitle() != null) {
            txtTitle.setText(getTitle());
        }
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // txtTitle is null when the layout has no toolbar or when setTitle runs before setTooBar.
        if (txtTitle != null) {
            txtTitle.setText(title);
        }
    }

    /**
     * Empty hook that runs when txt_right_1 is tapped and is meant for subclasses to override;
     * doRight1 plays the same role for btn_right_1.
     */
    protected void doTxtRight1() {
    }

    protected void doRight1() {
    }

    public void setLeft1Btn(int resId) {
        btnLeft1.setImageResource(resId);
        // Setting the button visible here means one call is enough, even after hideLeft1Btn.
        btnLeft1.setVisibility(View.VISIBLE);
    }

    public void hideLeft1Btn() {
        btnLeft1.setVisibility(View.GONE);
    }

    public void setRight1Btn(int resId) {
        btnRight1.setImageResource(resId);
        btnRight1.setVisibility(View.VISIBLE);
    }

    public void setRight1Txt(String text) {
        txtRight1.setText(text);
        txtRight1.setVisibility(View.VISIBLE);
    }

    public void setRight1Txt(int resId) {
        setRight1Txt(getString(resId));
    }

    /**
     * Swipe-back is not part of this build; the screens only ever turn it off.
     */
    public void setSwipeBackEnable(boolean enable) {
    }

    public void hideKeyboard() {
        View view = getCurrentFocus();
        // With no focused view there is no window token to pass, so the keyboard is left as it is.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public UserInfo getUserInfo() {
        return MyApplication.getInstance().getUserInfo();
    }

    public void setOnPermissionsResultCallBack(OnRequestPermissionsResultCallBack callBack) {
        mPermissionsResultCallBack = callBack;
    }

    public void setOnActivityResultCallBack(OnActivityResultCallBack callBack) {
        mActivityResultCallBack = callBack;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // super runs first so the base handling still takes place, then the callback receives
        // every request code and has to pick out its own.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mPermissionsResultCallBack != null) {
            mPermissionsResultCallBack.onRequestPermissionResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mActivityResultCallBack != null) {
            mActivityResultCallBack.onResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        BusProvider.getInstance().unregister(this);
        MyApplication.getInstance().removeActivity(this);
        if (mProgressLoadingDialog != null && mProgressLoadingDialog.isShowing()) {
            mProgressLoadingDialog.cancel();
        }
        super.onDestroy();
    }
}
