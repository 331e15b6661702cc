/*
 * Shows the notice that this account has signed in on another device, then logs out by finishing
 * this screen and opening SplashActivity with IS_LOGOUT set to true. On Android O and above, when
 * overlay permission is granted, the notice is a dialog the user cannot dismiss, and its button
 * starts the logout. Otherwise the logout runs at once and the notice appears as a long toast.
 */
package com.zaltavan.aibanjinsheng.ui.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.ui.BaseActivity;
import com.zaltavan.aibanjinsheng.ui.dialog.DialogUtil;
import com.zaltavan.aibanjinsheng.util.MyToast;

/**
 * 被挤下线界面
 */
public class PushDownActivity extends BaseActivity {

    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
        if (null == dialog || !dialog.isShowing()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Settings.canDrawOverlays(this)) {
                // The dialog's click listener is the only way forward from it, since
                // setCancelable(false) below blocks back-press and outside-touch dismissal.
                dialog = DialogUtil.showMsgDialog(this, "提示", "该账号已在其他设备上登录", "", "", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        logoutUser();
                    }
                }, null);
                dialog.setCancelable(false);
                dialog.show();
            } else {
                // The toast is shown after finish() and startActivity(), so it stays visible over
                // the splash screen.
                logoutUser();
                MyToast.showLong(this, "该账号已在其他设备上登录");
            }

        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_push_down;
    }

    private void logoutUser() {
        finish();
        Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
        intent.putExtra(SplashActivity.IS_LOGOUT, true);
        startActivity(intent);
        // Passing R.anim.none for both enter and exit swaps to the splash screen without a visible
        // transition.
        overridePendingTransition(R.anim.none, R.anim.none);
    }

}
