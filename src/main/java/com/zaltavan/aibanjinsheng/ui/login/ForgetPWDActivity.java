/*
 * Resets a forgotten password using a verification code. The code button first checks the phone
 * number. It then starts a 60-second countdown that makes the button unclickable and requests a
 * code; a failed reply or a request error stops the countdown early and re-enables the button.
 * Saving runs validate, then sends the phone number, new password and code. On code 1 it logs out
 * of chat, clears the local database, cache and basic data, posts a LogoutEvent and opens
 * SplashActivity with is_logout set. The single MyCountDownTimer is shared by both flows and
 * cancelled in onDestroy.
 */
package com.zaltavan.aibanjinsheng.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.ty.eventbus.bus.BusProvider;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.db.DBFactory;
import com.zaltavan.aibanjinsheng.event.LogoutEvent;
import com.zaltavan.aibanjinsheng.http.APIRequestUtil;
import com.zaltavan.aibanjinsheng.model.response.EmptyModel;
import com.zaltavan.aibanjinsheng.ui.BaseActivity;
import com.zaltavan.aibanjinsheng.ui.chat.utils.DemoHelper;
import com.zaltavan.aibanjinsheng.ui.dialog.ProgressLoadingDialog;
import com.zaltavan.aibanjinsheng.ui.util.BasicDataUtil;
import com.zaltavan.aibanjinsheng.ui.widget.CleanableEditText;
import com.zaltavan.aibanjinsheng.util.AppCache;
import com.zaltavan.aibanjinsheng.util.MyLog;
import com.zaltavan.aibanjinsheng.util.MyToast;
import com.zaltavan.aibanjinsheng.util.StringUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置新密码
 */
public class ForgetPWDActivity extends BaseActivity {
    @BindView(R.id.et_login_name)
    CleanableEditText etLoginName;
    @BindView(R.id.et_phone)
    CleanableEditText etPhone;
    @BindView(R.id.et_validate)
    CleanableEditText etValidate;
    @BindView(R.id.btn_get_validate)
    TextView btnGetValidate;
    @BindView(R.id.et_new_pwd)
    CleanableEditText etNewPwd;

    /**
     * Each validate call overwrites these with the trimmed text of the matching fields.
     */
    private String mPhone;
    private String mValidateStr;
    private String mNewPWD;

    /**
     * Runs for 60000 ms and ticks every 1000 ms, so the button counts down in whole seconds until
     * onFinish restores it.
     */
    private MyCountDownTimer myCountDownTimer = new MyCountDownTimer(60000, 1000);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTitle(R.string.login_forget);
        setLeft1Btn(R.mipmap.icon_back);
        setRight1Txt(R.string.save);

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_forget_pwd;
    }


    @Override
    protected void doTxtRight1() {
        // The base handling runs first; setNewPwd then does nothing more unless validate passes.
        super.doTxtRight1();
        setNewPwd();
    }

    @OnClick(R.id.btn_get_validate)
    public void onGetValidateClick(View v) {
        getAuthCode();
    }

    /**
     * Checks, in order, that the phone is not empty, that it passes StringUtils.isMobileNO, that
     * the code is not empty and that the new password is not empty. The first failure shows one
     * toast and returns false. There is no repeat-password field to compare against.
     */
    private boolean validate() {
        mPhone = etPhone.getText().toString().trim();
        mValidateStr = etValidate.getText().toString().trim();
        mNewPWD = etNewPwd.getText().toString().trim();

        boolean checkResult = false;

        if (TextUtils.isEmpty(mPhone)) {
            MyToast.showShort(R.string.phone_hint);
        } else if (!StringUtils.isMobileNO(mPhone)) {
            MyToast.showShort("请输入正确的手机号码");
        } else if (TextUtils.isEmpty(mValidateStr)) {
            MyToast.showShort(R.string.validate_hint);
        } else if (TextUtils.isEmpty(mNewPWD)) {
            MyToast.showShort(R.string.new_pwd_hint);
        } else {
            checkResult = true;
        }

        return checkResult;
    }

    // 设置密码
    private void setNewPwd() {

        if (validate()) {
            // A new loading dialog is made for each submit; both callbacks cancel it before doing
            // anything else.
            mProgressLoadingDialog = new ProgressLoadingDialog(this);
            mProgressLoadingDialog.setMessage("加载中...");
            mProgressLoadingDialog.show();
            Consumer<EmptyModel> onNext = new Consumer<EmptyModel>() {
                @Override
                public void accept(EmptyModel model) throws Exception {
                    mProgressLoadingDialog.cancel();
                    if (model.getCode() == 1) {
                        MyToast.showShort(mContext, "修改成功,请重新登录");
                        // logoutIM does not wait for a result, so the local clearing below starts
                        // right away.
                        logoutIM();
                        DBFactory.getInstance().clearAllData();
                        AppCache.clearAllData();
                        BasicDataUtil.clear();
                        // Posts LogoutEvent on the shared bus so that any subscribers learn of the
                        // logout.
                        BusProvider.getInstance().post(new LogoutEvent());
                        Intent intent = new Intent(ForgetPWDActivity.this, SplashActivity.class);
                        intent.putExtra("is_logout", true);
                        startActivity(intent);
                        // Only this activity is finished here, after SplashActivity has been
                        // started.
                        finish();
                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    } else {
                        // cancel() alone does not call onFinish, so onFinish is called by hand to
                        // restore the button's text and make it clickable again; if the timer was
                        // not running, cancel has no effect.
                        myCountDownTimer.cancel();
                        myCountDownTimer.onFinish();
                        MyToast.showShort(mContext, model.getMsg());
                    }
                }
            };

            Consumer<Throwable> onError = new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    mProgressLoadingDialog.cancel();
                    myCountDownTimer.cancel();
                    myCountDownTimer.onFinish();
                    MyToast.showShort("设置密码失败");
                    MyLog.e("test", "设置密码失败----｛【" + throwable.getMessage() + "】｝");
                }
            };


            // Fields are read again here; their values match what validate just stored in mPhone,
            // mNewPWD and mValidateStr.
            Map<String, Object> params = new HashMap<>();
            params.put("mobile", etPhone.getText().toString().trim());
            params.put("password", etNewPwd.getText().toString().trim());
            params.put("code", etValidate.getText().toString().trim());
            APIRequestUtil.forgetPassword(params, onNext, onError);
        }

    }

    /**
     * Checks the phone number in the same way as validate, but the empty-number toast uses a
     * literal string instead of a resource.
     */
    private void getAuthCode() {
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            MyToast.showShort(mContext, "请填写手机号");
        } else if (!StringUtils.isMobileNO(etPhone.getText().toString().trim())) {
            MyToast.showShort("请输入正确的手机号码");
        } else {
            // The countdown starts before the request is sent, so the button locks at once and
            // cannot send repeated requests while the server replies.
            myCountDownTimer.start();
            Consumer<EmptyModel> onNext = new Consumer<EmptyModel>() {
                @Override
                public void accept(EmptyModel model) throws Exception {
                    if (model.getCode() == 1) {
                        MyToast.showShort("验证码已发送，请注意查收");
                    } else {
                        // On a non-success code, the countdown is stopped and the button is reset
                        // so the user can ask again right away.
                        myCountDownTimer.cancel();
                        myCountDownTimer.onFinish();
                        MyToast.showShort(model.getMsg());
                    }

                }
            };
            Consumer<Throwable> onError = new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    myCountDownTimer.cancel();
                    myCountDownTimer.onFinish();
                    MyToast.showShort("验证码发送失败");
                    MyLog.e("test", "验证码发送失败----｛【" + throwable.getMessage() + "】｝");
                }
            };
            // This request takes the trimmed phone number as a single argument rather than a
            // parameter map.
            APIRequestUtil.getVerificationCode(etPhone.getText().toString().trim(), onNext, onError);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so that no more onTick or onFinish calls reach btnGetValidate after the
        // activity is destroyed.
        myCountDownTimer.cancel();
    }

    // 时间进度条
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btnGetValidate.setClickable(false);
            // Integer division drops the fraction; for example, 45300 ms left shows as "45s".
            btnGetValidate.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            btnGetValidate.setText("重新获取验证码");
            btnGetValidate.setClickable(true);
        }
    }

    /**
     * Starts the chat logout. Both result callbacks post empty runnables, so success and failure
     * are handled the same way and neither is shown to the user.
     */
    private void logoutIM() {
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
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                    }
                });
            }
        });
    }
}
