/*
 * First registration step, which collects a mobile number, an SMS verification code and a
 * password. The code button checks the number and asks the server to send a code. A shared
 * 60-second countdown meanwhile turns the button into a seconds counter and blocks repeat taps.
 * The next button checks all three fields in order and posts them with registerOne. When the
 * server answers with code 1, it moves to the profile-completion screen and carries over the
 * mobile number and password. The timer is stopped early on a request error and is always
 * cancelled in onDestroy.
 */
package com.zaltavan.aibanjinsheng.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.http.APIRequestUtil;
import com.zaltavan.aibanjinsheng.model.response.EmptyModel;
import com.zaltavan.aibanjinsheng.ui.BaseActivity;
import com.zaltavan.aibanjinsheng.ui.widget.CleanableEditText;
import com.zaltavan.aibanjinsheng.util.MyToast;
import com.zaltavan.aibanjinsheng.util.StringUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.et_login_name)
    CleanableEditText etLoginName;
    @BindView(R.id.et_login_auth)
    CleanableEditText etLoginAuth;
    @BindView(R.id.et_login_pwd)
    CleanableEditText etLoginPwd;
    @BindView(R.id.btn_get_validate)
    TextView btnGetValidate;
    @BindView(R.id.btn_next)
    TextView btnNext;


    Context mContext;

    /**
     * The timer runs 60,000 ms in total and ticks every 1,000 ms. It is created with the activity,
     * so later requests restart this same instance.
     */
    private MyCountDownTimer myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mContext = this;
        setTitle("注册");
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_register;
    }

    /**
     * ButterKnife routes taps on both buttons to this one handler, which switches on the view id.
     */
    @OnClick({R.id.btn_get_validate, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_validate:
                String mobile = etLoginName.getText().toString();
                // An empty number and a malformed number get different toasts. Only a number that
                // passes StringUtils.isMobileNO reaches the request.
                if (TextUtils.isEmpty(mobile)) {
                    MyToast.showShort("请输入手机号");
                } else {
                    if (!StringUtils.isMobileNO(mobile)) {
                        MyToast.showShort("请输入正确格式的手机号");
                    } else {
                        getVerificationCode(mobile);
                    }
                }
                break;
            case R.id.btn_next:
                registerOne();
                break;
        }
    }

    private void getVerificationCode(String mobile) {
        // The timer starts before the request is sent, so its ticks disable the button and show
        // the remaining seconds while the request is in flight.
        myCountDownTimer.start();

        Consumer<EmptyModel> onNext = new Consumer<EmptyModel>() {
            @Override
            public void accept(EmptyModel emptyModel) throws Exception {
                // A null body is ignored. Code 1 means the SMS was sent, and any other code shows
                // the server's msg text.
                if (emptyModel != null) {
                    if (emptyModel.getCode() == 1) {
                        MyToast.showShort("验证码发送成功，请注意查收！");
                    } else {
                        MyToast.showShort(emptyModel.getMsg());
                    }
                }
            }
        };

        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // cancel() stops further ticks. Calling onFinish() by hand then restores the
                // "重新获取验证码" label and makes the button clickable again, so the user can retry at
                // once.
                myCountDownTimer.cancel();
                myCountDownTimer.onFinish();
            }
        };

        APIRequestUtil.getVerificationCode(mobile, onNext, onError);
    }

    private void registerOne() {

        final String mobile = etLoginName.getText().toString();
        final String password = etLoginPwd.getText().toString();
        String authCode = etLoginAuth.getText().toString();

        // The checks run in a fixed order, and the first one that fails shows a single toast. No
        // request is sent until the number, its format, the code and the password all pass.
        if (StringUtils.isBlank(mobile)) {
            MyToast.showShort("请输入手机号！");
        } else if (!StringUtils.isMobileNO(mobile)) {
            MyToast.showShort("请输入正确格式的手机号！");
        } else if (StringUtils.isBlank(authCode)) {
            MyToast.showShort("请输入验证码！");
        } else if (StringUtils.isBlank(password)) {
            MyToast.showShort("请输入密码");
        } else {

            Consumer<EmptyModel> onNext = new Consumer<EmptyModel>() {
                @Override
                public void accept(EmptyModel emptyModel) throws Exception {
                    if (emptyModel != null) {
                        if (emptyModel.getCode() == 1) {
                            // mobile and password are final so this anonymous consumer can capture
                            // them and hand them to the next screen.
                            mAppNavigator.gotoPerfectInfoScreen(mobile, password);
                        } else {
                            MyToast.showShort(emptyModel.getMsg());
                        }
                    }
                }
            };

            Consumer<Throwable> onError = new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            };

            // The server reads these keys: the number under "mobile", the password under
            // "password" and the SMS code under "code".
            Map<String, Object> map = new HashMap<>();
            map.put("mobile", mobile);
            map.put("password", password);
            map.put("code", authCode);

            APIRequestUtil.registerOne(map, onNext, onError);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops pending ticks from updating the button after the activity is
        // destroyed.
        myCountDownTimer.cancel();
    }

    /**
     * 自定义CountDownTimer
     */
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 59,400 ms left shows "59s". Clickability is
            // cleared again on every tick.
            btnGetValidate.setClickable(false);
            btnGetValidate.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // This runs both when the countdown ends naturally and when the request error handler
            // calls it directly.
            btnGetValidate.setText("重新获取验证码");
            btnGetValidate.setClickable(true);
        }
    }

}
