/*
 * Drives the settings screen: it shows the app version and handles the change-password, about,
 * version-check, logout and account-deletion rows. Logout and deletion each show a progress
 * dialog, call the server, and on code 1 run the same teardown: IM logout, clearing the local
 * database, cache and basic data, posting LogoutEvent, then replacing this screen with
 * SplashActivity. On Android O and later the version check first needs permission to install
 * unknown apps. Without it, the user is sent to system settings, and onActivityResult runs
 * checkUpdate again on return. Network errors only dismiss the dialog or are ignored.
 */
package com.zaltavan.aibanjinsheng.ui.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.pgyersdk.update.UpdateManagerListener;
import com.ty.eventbus.bus.BusProvider;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.db.DBFactory;
import com.zaltavan.aibanjinsheng.event.LogoutEvent;
import com.zaltavan.aibanjinsheng.http.APIRequestUtil;
import com.zaltavan.aibanjinsheng.model.response.CheckVersionResponse;
import com.zaltavan.aibanjinsheng.model.response.EmptyModel;
import com.zaltavan.aibanjinsheng.model.response.LogoutResponse;
import com.zaltavan.aibanjinsheng.ui.BaseActivity;
import com.zaltavan.aibanjinsheng.ui.chat.utils.DemoHelper;
import com.zaltavan.aibanjinsheng.ui.dialog.DialogUtil;
import com.zaltavan.aibanjinsheng.ui.dialog.ProgressLoadingDialog;
import com.zaltavan.aibanjinsheng.ui.login.SplashActivity;
import com.zaltavan.aibanjinsheng.ui.util.BasicDataUtil;
import com.zaltavan.aibanjinsheng.util.AppCache;
import com.zaltavan.aibanjinsheng.util.AppUtils;
import com.zaltavan.aibanjinsheng.util.MyLog;
import com.zaltavan.aibanjinsheng.util.MyToast;
import com.zaltavan.aibanjinsheng.util.getpermissions.AskPermission;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.txt_version)
    TextView txtVersion;
    /**
     * Request code that links startInstallPermissionSettingActivity to the branch in
     * onActivityResult.
     */
    private static final int REQUEST_INSTALL_PERMISSON = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // txtVersion is null until this bind runs, so it must come before initView.
        ButterKnife.bind(this);
        setTitle("设置");
        initView();
    }

    private void initView() {
        // Shows the installed version name read from the package, not the server's version.
        txtVersion.setText(AppUtils.getVersionName(mContext));
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_setting;
    }

    /**
     * The exit button only opens a confirmation dialog; logout runs only when its "退出" button is
     * pressed.
     */
    @OnClick(R.id.txt_exit_login_btn)
    public void onViewClicked() {
        View.OnClickListener okListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout();
            }
        };
        DialogUtil.showMessageDialog(this, "提示", "您确定退出登录此应用吗？", "", "退出", okListener);
    }

    /**
     * One handler serves four rows, dispatched on the clicked view's id.
     */
    @OnClick({R.id.lin_account, R.id.lin_about, R.id.lin_verion,R.id.lin_account_cancellation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_account:
                mAppNavigator.gotoChangePwdScreen();
                break;
            case R.id.lin_about:
                mAppNavigator.gotoComWebViewScreen("关于我们","about");
                break;
            case R.id.lin_verion:
                checkUpdate();
                break;
            case R.id.lin_account_cancellation:
                //注销账户
                DialogUtil.showMessageDialog(mContext, "警告", "注销账户时会清空本账号所有注册信息和账户余额，是否确认注销？", "", "注销", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteUser();
                    }
                });
                break;
            default:
                break;
        }
    }

    private void logout() {
        // The dialog is kept in a field so both the success and the error callbacks can cancel it.
        mProgressLoadingDialog = new ProgressLoadingDialog(mContext).setMessage("退出中...");
        mProgressLoadingDialog.show();
        Consumer<LogoutResponse> onNext = new Consumer<LogoutResponse>() {
            @Override
            public void accept(LogoutResponse logoutResponse) {
                // Cancelled first, so the dialog closes on every response, including a null one,
                // which does nothing else.
                mProgressLoadingDialog.cancel();
                if (logoutResponse != null) {
                    if (logoutResponse.getCode() == 1) {
                        // Remote and local state are cleared before the bus event and the screen
                        // change, so screens that react to LogoutEvent find no user data left.
                        logoutIM();
                        DBFactory.getInstance().clearAllData();
                        AppCache.clearAllData();
                        BasicDataUtil.clear();
                        BusProvider.getInstance().post(new LogoutEvent());
                        Intent intent = new Intent(SettingActivity.this, SplashActivity.class);
                        // The is_logout extra tells SplashActivity that it was opened by a logout.
                        intent.putExtra("is_logout", true);
                        startActivity(intent);
                        finish();
                        // Called right after finish so this screen's exit uses the slide
                        // animations.
                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                        MyToast.showShort(logoutResponse.getMsg());
                    } else {
                        MyToast.showShort(logoutResponse.getMsg());
                    }
                }
            }
        };

        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                mProgressLoadingDialog.cancel();
            }
        };
        APIRequestUtil.logout(onNext, onError);
    }

    private void logoutIM() {
        // The IM result does not block the screen change: logout() moves to SplashActivity without
        // waiting for either callback.
        DemoHelper.getInstance().logout(true, new EMCallBack() {

            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {
                // runOnUiThread sends the toast to the UI thread whichever thread the IM callback
                // arrives on.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        Toast.makeText(SettingActivity.this, "unbind devicetokens failed", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    private void checkUpdate() {
        //8.0 适配未知来源问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //先获取是否有安装未知来源应用的权限
            boolean haveInstallPermission = getPackageManager().canRequestPackageInstalls();
            // With the permission missing, the method returns without contacting the server; the
            // version check resumes only through onActivityResult after the settings screen
            // closes.
            if (!haveInstallPermission) {
                //弹窗，并去设置页面授权
                DialogUtil.showMessageDialog(mContext, "更新", "安装应用需要打开未知来源权限，请去设置中开启权限", "", "开启", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The repeated SDK check keeps the call to the O-only method guarded
                        // inside the listener.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            startInstallPermissionSettingActivity();
                        }
                    }
                }, null);
                return;
            }
        }

        Consumer<CheckVersionResponse> onNext = new Consumer<CheckVersionResponse>() {
            @Override
            public void accept(CheckVersionResponse versionResponse) throws Exception {
                if (versionResponse != null) {
                    if (versionResponse.getCode() == 1) {
                        CheckVersionResponse.DataBean bean = versionResponse.getData();
                        //检查升级
                        int versionCode = AppUtils.getVerCode(mContext);
                        // The server sends versionCode as a string. With a local code of 12 and a
                        // server "13", Integer.valueOf gives 13, 12 < 13 is true, and the update
                        // dialog opens; an equal or lower value shows the "latest version" toast.
                        if (versionCode < Integer.valueOf(bean.getVersionCode())) {
                            updateDialog(bean);
                        } else {
                            MyToast.showShort("已是最新版本");
                        }
                    } else {
                        MyToast.showShort(versionResponse.getMsg());
                    }
                }
            }
        };

        // A failed version request is dropped silently, with no message to the user.
        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        };

        APIRequestUtil.checkVersion(onNext, onError);
    }


    /**
     * 根据 is_update 弹出版本更新对话框
     */
    private void updateDialog(CheckVersionResponse.DataBean bean) {
        // For is_update "0", the description goes into the dialog's fourth argument, the download
        // waits for AskPermission, and a cancel listener only logs. For "1", the description is
        // the message and the download starts at once. An empty value or any other value shows no
        // dialog at all.
        if (!TextUtils.isEmpty(bean.getIs_update()) && bean.getIs_update().equals("0")) {
            DialogUtil.showMessageDialog(mContext, "发现新版本", "", bean.getDescription(), "升级", "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyLog.d("-------------------开始下载----------------------------");
                    new AskPermission(SettingActivity.this, AskPermission.DATABASE_PERMISSION, new AskPermission.onGetPermissionListener() {
                        @Override
                        public boolean getPermission() {
                            // Returning true after the download starts; a refused permission does
                            // nothing, so no download takes place.
                            UpdateManagerListener.startDownloadTask(SettingActivity.this, bean.getUrl());
                            return true;
                        }

                        @Override
                        public void refusePermission(String... args) {

                        }
                    });
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyLog.d("-------------------取消下载----------------------------");
                }
            });
        } else if (!TextUtils.isEmpty(bean.getIs_update()) && bean.getIs_update().equals("1")) {
            DialogUtil.showMessageDialog(mContext, "发现新版本", bean.getDescription(), "", "升级", null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UpdateManagerListener.startDownloadTask(SettingActivity.this, bean.getUrl());
                }
            }, null);
        }
    }

    private void deleteUser() {
        mProgressLoadingDialog = new ProgressLoadingDialog(mContext).setMessage("加载中...");
        mProgressLoadingDialog.show();
        // The map is sent empty; the request carries no extra fields of its own.
        Map<String, Object> map = new HashMap<>();
        Consumer<EmptyModel> onNext = new Consumer<EmptyModel>() {
            @Override
            public void accept(EmptyModel emptyModel) throws Exception {
                mProgressLoadingDialog.cancel();
                // Code 1 runs the same teardown as logout, but shows no success toast; any other
                // code shows the server's message.
                if (emptyModel.getCode() == 1) {
                    logoutIM();
                    DBFactory.getInstance().clearAllData();
                    AppCache.clearAllData();
                    BasicDataUtil.clear();
                    BusProvider.getInstance().post(new LogoutEvent());
                    Intent intent = new Intent(SettingActivity.this, SplashActivity.class);
                    intent.putExtra("is_logout", true);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                }else{
                    MyToast.showShort(mContext,emptyModel.getMsg());
                }
            }
        };

        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mProgressLoadingDialog.cancel();
            }
        };

        APIRequestUtil.deleteUser(map, onNext, onError);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        // The "package:" URI opens the unknown-sources page for this app only, rather than the
        // general list.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        //注意这个是8.0新API
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        // The result code is never checked; any return to this screen re-runs checkUpdate, which
        // reads the permission again.
        startActivityForResult(intent, REQUEST_INSTALL_PERMISSON);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the install-permission request restarts the version check, and it does so whether
        // or not the user granted it. If the permission is still off, the same dialog appears
        // again.
        if (REQUEST_INSTALL_PERMISSON == requestCode) {
            checkUpdate();
        }
    }
}
