/*
 * Signs a user in with a mobile number and password, then logs into the instant-messaging service
 * before closing the screen. On start, saved credentials are loaded into the fields. validate()
 * copies the field text into loginName and loginPWD before netLogin() sends them to the server. A
 * successful server reply stores the token, refresh token and user id, then hands the returned uid
 * and password to loginIM(), whose outcome posts a LoginEvent and finishes the activity. onStop()
 * writes the same two fields to the cache or removes them, depending on the remember checkbox, and
 * two back presses within two seconds exit the app.
 */
package com.zaltavan.aibanjinsheng.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.ty.eventbus.bus.BusProvider;
import com.zaltavan.aibanjinsheng.MyApplication;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.http.APIRequestUtil;
import com.zaltavan.aibanjinsheng.model.response.GetSystemResponse;
import com.zaltavan.aibanjinsheng.model.response.LoginResponse;
import com.zaltavan.aibanjinsheng.ui.BaseActivity;
import com.zaltavan.aibanjinsheng.ui.login.event.LoginEvent;
import com.zaltavan.aibanjinsheng.ui.widget.CleanableEditText;
import com.zaltavan.aibanjinsheng.util.AppCache;
import com.zaltavan.aibanjinsheng.util.MyLog;
import com.zaltavan.aibanjinsheng.util.MyToast;
import com.zaltavan.aibanjinsheng.util.StringUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * @title: 登录
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.et_login_name)
    CleanableEditText etLoginName;
    @BindView(R.id.et_login_pwd)
    CleanableEditText etLoginPwd;
    @BindView(R.id.txt_forget_pwd)
    TextView txtForgetPwd;
    @BindView(R.id.cb_remrmber)
    CheckBox cbRemrmber;
    @BindView(R.id.spn_system)
    Spinner spnSystem;



    private List<GetSystemResponse.SystemListBean> mSystemList;

    private GetSystemResponse.SystemListBean systemBean;

    /**
     * Both start as the cached values from initView(), are replaced by the typed text in
     * validate(), and are what onStop() stores when remember is ticked.
     */
    private String loginName;
    private String loginPWD;

    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at 0 makes
     * the first press always land in the hint branch.
     */
    private long firstTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView() and initEvent(), which read the bound views and set
        // listeners on them.
        ButterKnife.bind(this);
        setSwipeBackEnable(false);
        initView();
        initEvent();
    }

    private void initView(){
        loginName = AppCache.getString("user_name");
        loginPWD = AppCache.getString("login_pwd");
        // The fields are filled only when both a name and a password were cached, and the checkbox
        // is ticked so that onStop() keeps them saved.
        if(!StringUtils.isBlank(loginName)&&!StringUtils.isBlank(loginPWD)){
            etLoginName.setText(loginName);
            etLoginPwd.setText(loginPWD);
            cbRemrmber.setChecked(true);
        }
    }

    private void initEvent(){
        etLoginPwd.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // IME_NULL is what arrives for the Enter key and IME_ACTION_DONE for the
                // keyboard's done action; either one starts the same validation and login as the
                // button.
                if (actionId == EditorInfo.IME_NULL
                        || actionId == EditorInfo.IME_ACTION_DONE) {
                    loginBtnClick();

                }
                // Returning true consumes every editor action, including the ones that do not
                // trigger login.
                return true;
            }
        });
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    public void setTooBar() {
        super.setTooBar();
        hideLeft1Btn();
    }

    @OnClick(value = {R.id.img_system, R.id.btn_login, R.id.btn_register})
    public void onLoginClick(View view) {
        switch (view.getId()) {
            case R.id.img_system:
                // The image only opens the spinner's dropdown.
                spnSystem.performClick();
                break;
            case R.id.btn_login:
                hideKeyboard();

                loginBtnClick();
                break;
            case R.id.btn_register:
                mAppNavigator.gotoRegisterScreen();
                break;
        }
    }

    private void loginBtnClick(){
        // validate() must run first because it copies the field text into loginName and loginPWD,
        // which netLogin() then sends.
        if (validate()) {
            netLogin();
        }
    }


    @OnClick(value = R.id.txt_forget_pwd)
    public void onForgetPWDClick(View view){
        mAppNavigator.gotoForgetPWDScreen();
    }
    /**
     * validate  验证
     * @return
     */
    private boolean validate() {
        boolean valid = false;
        loginName = etLoginName.getText().toString();
        loginPWD = etLoginPwd.getText().toString();
        // Checks run in order and stop at the first failure, each with its own toast: empty name,
        // then a name that is not a mobile number, then an empty password.
        if (TextUtils.isEmpty(loginName)) {
            MyToast.showShort(R.string.login_name_hint);
        } else if (!StringUtils.isMobileNO(loginName)) {
            MyToast.showShort("请输入正确的手机号！");
        } else if (TextUtils.isEmpty(loginPWD)) {
            MyToast.showShort(R.string.login_pwd_hint);
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * netLogin  登录
     */
    private void netLogin() {
        mProgressLoadingDialog.setMessage("登录中");
        mProgressLoadingDialog.show();
        Consumer<LoginResponse> onNext = new Consumer<LoginResponse>() {
            @Override
            public void accept(LoginResponse tokenModel) throws Exception {
                mProgressLoadingDialog.cancel();
                if (tokenModel != null) {
                    // Success needs both code 1 and a non-empty token; any other code shows the
                    // server's message, while a null reply shows a long failure toast.
                    if (tokenModel.getCode()==1&&!TextUtils.isEmpty(tokenModel.getData().getToken())) {
                        AppCache.save("token", tokenModel.getData().getToken());
                        AppCache.save("refresh_token", tokenModel.getData().getRefresh_token());
                        AppCache.save("userid", tokenModel.getData().getUid());
                        // The IM account is keyed by the numeric uid turned into a string, and its
                        // password is taken from the server reply rather than from the typed
                        // field.
                        String name = tokenModel.getData().getUid()+"";
                        String pwd =  tokenModel.getData().getPassword();
                        loginIM(name,pwd);
                    } else {
                        MyToast.showShort(tokenModel.getMsg());
                    }
                }
                else {
                    Toast.makeText(LoginActivity.this,"登陆失败，请联系管理员", Toast.LENGTH_LONG).show();
                }
            }
        };
        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Request errors only log and close the dialog; the user sees no message.
                MyLog.e("登录失败", throwable);
                mProgressLoadingDialog.cancel();
            }
        };
        APIRequestUtil.login(loginName, loginPWD, onNext, onError);
    }

    private void loginIM(String uid,String passWord){
        try {
            // Any exception thrown directly by the login call is caught below and only logged.
            EMClient.getInstance().login(uid, passWord, new EMCallBack() {


                @Override
                public void onSuccess() {
                    // SDK callbacks may arrive off the main thread, so the toast, the event post
                    // and finish() are moved onto the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(mContext, "登录成功", Toast.LENGTH_SHORT).show();
                            // LoginEvent tells bus subscribers that login finished, and then the
                            // screen closes with a slide-out-to-bottom animation.
                            BusProvider.getInstance().post(new LoginEvent());
                            finish();
                            overridePendingTransition(R.anim.none, R.anim.slide_out_bottom);

                        }

                    });
                }

                @Override
                public void onProgress(int progress, String status) {

                }

                @Override
                public void onError(final int code, final String error) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // An already-logged-in or not-found IM user is handled like success
                            // and closes the screen; any other code is only logged, leaving the
                            // user here with the dialog already cancelled.
                            if (code == EMError.USER_ALREADY_LOGIN) {
                                BusProvider.getInstance().post(new LoginEvent());
                                finish();
                                overridePendingTransition(R.anim.none, R.anim.slide_out_bottom);
                            } else if (code == EMError.USER_NOT_FOUND) {
                                BusProvider.getInstance().post(new LoginEvent());
                                finish();
                                overridePendingTransition(R.anim.none, R.anim.slide_out_bottom);
                            }
                            MyLog.e("demo_环信登陆失败",code+" ; "+error);
                        }
                    });
                }
            });
        } catch (Exception e) {
            MyLog.e("登录环信失败~~"+e.getMessage());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // This runs on every stop, so unticking the box removes saved credentials even if no login
        // was tried.
        if(cbRemrmber.isChecked()){
            AppCache.save("user_name",loginName);
            AppCache.save("login_pwd",loginPWD);
        }else {
            AppCache.clearAttribute("user_name");
            AppCache.clearAttribute("login_pwd");
        }
    }

    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        // Example: with firstTime 0, a press at 10000 ms shows the hint and stores 10000; a press
        // at 11500 ms gives 1500 ≤ 2000 and exits, while one at 12500 ms gives 2500 and shows the
        // hint again.
        if (secondTime - firstTime > 2000) {//如果两次按键时间间隔大于2秒，则不退出

            Toast.makeText(this, "再按一次退出程序",  Toast.LENGTH_SHORT).show();

            firstTime = secondTime;//更新firstTime

        } else {

            // A second press within two seconds closes all tracked activities and ends the
            // process.
            MyApplication.getInstance().finishAllActivities();
            finish();
            System.exit(0);
            overridePendingTransition(android.R.anim.fade_in,
                    android.R.anim.fade_out);
        }
    }
}
