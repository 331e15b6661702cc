/*
 * Lets the user change the password. Tapping the right title text runs checkData, and only if all
 * three fields pass does changePwd send the old, new and repeated passwords to the server behind a
 * loading dialog. A reply with code 1 opens a confirm dialog. Its button logs out of the chat
 * service, wipes the local database, cache and basic data, closes every activity and restarts at
 * SplashActivity with is_logout set. Any other code, or a request error, closes the dialog and
 * shows a toast.
 */
package com.zaltavan.aibanjinsheng.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.EMCallBack;
import com.zaltavan.aibanjinsheng.MyApplication;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.db.DBFactory;
import com.zaltavan.aibanjinsheng.http.APIRequestUtil;
import com.zaltavan.aibanjinsheng.model.response.EmptyModel;
import com.zaltavan.aibanjinsheng.ui.BaseActivity;
import com.zaltavan.aibanjinsheng.ui.chat.utils.DemoHelper;
import com.zaltavan.aibanjinsheng.ui.dialog.DialogUtil;
import com.zaltavan.aibanjinsheng.ui.dialog.ProgressLoadingDialog;
import com.zaltavan.aibanjinsheng.ui.util.BasicDataUtil;
import com.zaltavan.aibanjinsheng.ui.widget.CleanableEditText;
import com.zaltavan.aibanjinsheng.util.AppCache;
import com.zaltavan.aibanjinsheng.util.MyLog;
import com.zaltavan.aibanjinsheng.util.MyToast;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * description：修改密码
 */
public class ChangePasswordActivity extends BaseActivity {
    /**
     * These three fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.et_old_pwd)
    CleanableEditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    CleanableEditText etNewPwd;
    @BindView(R.id.et_new_pwd_again)
    CleanableEditText etNewPwdAgain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate; if any code used the @BindView fields before this line, it
        // would get null.
        ButterKnife.bind(this);
        setTitle(R.string.login_change);
        setLeft1Btn(R.mipmap.icon_back);

        setRight1Txt(R.string.save);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void doTxtRight1() {
        // Nothing is sent to the server unless every check in checkData passes; a failed check has
        // already shown its own toast.
        if (checkData()) {
            changePwd();
        }
    }

    private void changePwd() {
        // A new dialog is made on each save and stored in the inherited mProgressLoadingDialog,
        // which both the success and error callbacks cancel.
        mProgressLoadingDialog = new ProgressLoadingDialog(this);
        mProgressLoadingDialog.setMessage("加载中...");
        mProgressLoadingDialog.show();
        Consumer<EmptyModel> onNext = new Consumer<EmptyModel>() {
            @Override
            public void accept(EmptyModel model) throws Exception {
                mProgressLoadingDialog.cancel();
                // Code 1 is treated as success; for any other code, the server's message is shown
                // as a toast and the user stays on this screen.
                if (model.getCode() == 1) {
                    DialogUtil.showMessageDialog(ChangePasswordActivity.this, "提示", "修改成功，请重新登录", "", "确定", null, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // logoutIM returns at once and ignores the result, so the
                                    // local data below is cleared without waiting for the chat
                                    // logout to finish.
                                    logoutIM();
                                    DBFactory.getInstance().clearAllData();
                                    AppCache.clearAllData();
                                    BasicDataUtil.clear();

                                    Intent intent = new Intent(ChangePasswordActivity.this, SplashActivity.class);
                                    // The is_logout extra marks this start of SplashActivity as
                                    // coming from a logout.
                                    intent.putExtra("is_logout", true);
                                    startActivity(intent);
                                    // Closes every open activity so that Back cannot return to
                                    // screens from the old session.
                                    MyApplication.getInstance().finishAllActivities();
                                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                                }
                            }
                            , null);
                } else
                    MyToast.showShort(model.getMsg());

            }
        };

        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Any request failure closes the dialog and shows one general toast; the
                // throwable's message goes only to the log.
                mProgressLoadingDialog.cancel();
                MyToast.showShort("修改密码失败");
                MyLog.e("test", "修改密码失败----｛【" + throwable.getMessage() + "】｝");
            }
        };
        // The fields are read and trimmed again here, just as in checkData, so spaces around a
        // password are never sent.
        Map<String, Object> params = new HashMap<>();
        params.put("password", etOldPwd.getText().toString().trim());
        params.put("newpassword", etNewPwd.getText().toString().trim());
        params.put("repassword", etNewPwdAgain.getText().toString().trim());
        APIRequestUtil.editPassword(params, onNext, onError);
    }

    /**
     * Checks run in order and stop at the first failure, which shows one toast. For example, with
     * old "abc", new "123" and again "124", none of the fields is empty, the two new values
     * differ, so the pwd_unlike toast is shown and false is returned.
     */
    private boolean checkData() {
        boolean checkOk = false;
        String oldPwd = etOldPwd.getText().toString().trim();
        String newPwd = etNewPwd.getText().toString().trim();
        String newPwdAgain = etNewPwdAgain.getText().toString().trim();

        if (TextUtils.isEmpty(oldPwd)) {
            MyToast.showShort(R.string.old_pwd_hint);
        } else if (TextUtils.isEmpty(etNewPwd.getText().toString().trim())) {
            MyToast.showShort(R.string.new_pwd_hint);
        } else if (TextUtils.isEmpty(etNewPwdAgain.getText().toString().trim())) {
            MyToast.showShort(R.string.new_pwd_again_hint);
        } else if (!newPwd.equals(newPwdAgain)) {
            MyToast.showShort(R.string.pwd_unlike);
        } else {
            checkOk = true;
        }

        return checkOk;
    }

    /**
     * Starts the chat logout. Both result callbacks post empty runnables, so the outcome is
     * ignored and no error reaches the user.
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
