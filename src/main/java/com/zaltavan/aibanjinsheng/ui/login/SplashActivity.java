/*
 * Startup screen that picks where the app goes next. With no network it only shows a dialog that
 * closes the app. Otherwise setup checks for a cached token. With a token it fetches user info,
 * stores it on MyApplication, loads the chat groups and conversations, and passes the user's id,
 * nickname and avatar to the chat helper before opening the main screen. Without a token it opens
 * login after one second, and any fetch error or non-1 code also opens login. isNeedCheck decides
 * whether onResume runs setup, and a LoginEvent runs setup again with an update label.
 */
package com.zaltavan.aibanjinsheng.ui.login;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.chat.EMClient;
import com.squareup.otto.Subscribe;
import com.zaltavan.aibanjinsheng.MyApplication;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.db.DBFactory;
import com.zaltavan.aibanjinsheng.http.APIRequestUtil;
import com.zaltavan.aibanjinsheng.model.response.UserInfo;
import com.zaltavan.aibanjinsheng.ui.BaseActivity;
import com.zaltavan.aibanjinsheng.ui.chat.utils.DemoHelper;
import com.zaltavan.aibanjinsheng.ui.dialog.DialogUtil;
import com.zaltavan.aibanjinsheng.ui.login.event.LoginEvent;
import com.zaltavan.aibanjinsheng.util.AppCache;
import com.zaltavan.aibanjinsheng.util.AppUtils;

import io.reactivex.functions.Consumer;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.layout_loading)
    LinearLayout layoutLoading;
    @BindView(R.id.txt_loading)
    TextView txtLoading;

    /**
     * Set to true only by onLoginEvent. It makes setup label the token path "检查更新...".
     */
    private boolean isUpdate;
    private boolean logout;
    private AlertDialog mUpdateAlert;
    /**
     * Intent extra key. PushDownActivity puts true under it when it launches this screen.
     */
    public static final String IS_LOGOUT = "is_logout";

    private Map<String, String> dicListModels = new HashMap<>();
    /**
     * When true, the next onResume calls setup. It is cleared when setup already ran in onCreate,
     * when there is no network, and when the permission dialog appears. startAppSettings sets it
     * back so that returning from settings runs setup again.
     */
    private boolean isNeedCheck = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ButterKnife.bind(this);
        setSwipeBackEnable(false);
        if (AppUtils.checkNetworkState(this)) {
            // Below API 23, setup runs here without a permission check, and onResume leaves it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                isNeedCheck = false;
                setup();
            }
        } else {
            // With no network, the loading view is hidden, setup does not run and confirming the
            // dialog closes the app.
            isNeedCheck = false;
            layoutLoading.setVisibility(View.GONE);
            DialogUtil.showMessageDialog(this, "提示", "您的设备无可用网络。请打开网络连接后重试！", "", "确定",
                    null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }, null);

        }

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_splash;
    }

    private void setup() {
        // A missing or empty token sends the user to login. Any stored token is first checked
        // against the server.
        if (!TextUtils.isEmpty(AppCache.getString("token"))) {
            if(isUpdate){
                txtLoading.setText("检查更新...");
            }
            getUserInfoFromNet();
        } else {
            txtLoading.setText("启动中...");
            // Posting on the text view delays navigation by 1,000 ms and runs it on the main
            // thread.
            txtLoading.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mAppNavigator.gotoLoginScreen();
                }
            }, 1000);
        }
    }

    private void getUserInfoFromNet() {
        Consumer<UserInfo> onNext = new Consumer<UserInfo>() {
            @Override
            public void accept(UserInfo userInfo) throws Exception {
                // A null userInfo does nothing, so the splash stays on screen. Code 1 stores the
                // user before navigating, and any other code goes to login.
                if (userInfo != null) {
                    if (userInfo.getCode() == 1) {
                        MyApplication.getInstance().setLoginUserInfo(userInfo);
                        finishLoading();
                        EMClient.getInstance().groupManager().loadAllGroups();
                        EMClient.getInstance().chatManager().loadAllConversations();
                        String userId = getUserInfo().getData().getId()+"";
                        String nickname = getUserInfo().getData().getNickname()+"";
                        String photo = getUserInfo().getData().getPhoto();
                        Log.e("----------npq------",userId+";"+nickname+";"+photo);
                        // The chat helper's user name is the numeric id turned into a string, for
                        // example id 42 becomes "42".
                        DemoHelper.getInstance().setCurrentUserName(userInfo.getData().getId()+"");
                        DemoHelper.getInstance().getUserProfileManager().setCurrentUserNick(userInfo.getData().getNickname());
                        DemoHelper.getInstance().getUserProfileManager().setCurrentUserAvatar(userInfo.getData().getPhoto());

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mAppNavigator.gotoLoginScreen();
                            }
                        });
                    }
                }
            }
        };
        // Every fetch error, whatever its type, falls back to the login screen.
        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAppNavigator.gotoLoginScreen();
                    }
                });
            }
        };
        APIRequestUtil.getUserInfo(onNext, onError);
    }

    private void loadError(Throwable throwable, String type) {
        // 网络错误访问本地,访问错误进入首页
        if (throwable instanceof UnknownHostException) {
            Log.e("test", "DBFactory.USER_INFO = " + TextUtils.isEmpty(AppCache.getString("user_info")));
            // 本地有缓存的用户信息时直接进入首页
            if (!TextUtils.isEmpty(AppCache.getString("user_info"))) {
                mAppNavigator.gotoMainScreen();
                return;
            }
        }
        showErrorDialog(type);
    }

    /**
     * errorType must be non-null, because equals is called on it. TYPE_GET_USER_INFO retries the
     * fetch, while TYPE_GET_LOGIN_IM and any other type do nothing on "重试".
     */
    private void showErrorDialog(final String errorType) {
        View.OnClickListener okListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (errorType.equals(DBFactory.TYPE_GET_USER_INFO)) {
                    getUserInfoFromNet();
                } else if (errorType.equals(DBFactory.TYPE_GET_LOGIN_IM)) {
                }
            }
        };

        View.OnClickListener cancelListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 清除缓存数据
                AppCache.clearAllData();
                DBFactory.getInstance().clearAllData();
                finish();
            }
        };
        // Any exception thrown while showing the dialog is dropped, which leaves the screen as it
        // is.
        try {
            DialogUtil.showMessageDialog(SplashActivity.this,
                    "失败", "初始化数据失败，是否重试", "", "重试", "",
                    okListener, cancelListener);
        } catch (Exception e) {

        }
    }

    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        isUpdate = true;
        setup();
    }

    private void finishLoading() {
        // A LoginEvent and the next onResume both run setup, so the second answer finds Splash finishing.
        if (!isFinishing()) {
            mAppNavigator.gotoMainScreen();
        }
    }

    /**
     * The empty body ignores the back key, so the splash cannot be left by pressing back.
     */
    @Override
    public void onBackPressed() {

    }

    private void showMissingPermissionDialog() {
        // Clearing isNeedCheck first stops the onResume that follows the dialog from running setup
        // again. The dialog cannot be cancelled, so the user must either quit or open settings.
        isNeedCheck = false;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(R.string.notifyMsg);
        // 拒绝强制退出
        builder.setNegativeButton(R.string.cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(SplashActivity.this, "权限未开放，请开启权限后重试", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
        builder.setPositiveButton(R.string.setting,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        startAppSettings();
                    }
                });
        builder.setCancelable(false);
        builder.show();
    }

    // 启动应用的设置
    private void startAppSettings() {
        Intent intent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI with this app's package name opens this app's own details page in
        // system settings.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
        isNeedCheck = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume cancels all notifications this app has posted.
        clearAllNotification();
        if (isNeedCheck) {
            setup();
        }
    }

    private void clearAllNotification() {
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancelAll();
    }

    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
