/*
 * Lets the user pick a recharge package from a list fetched from the server, pay for it, and see
 * the friend count go up. A selection arrives as a bus event that fills the shared title,
 * setmeal_id, num and money fields. A pay button then runs checkData, creates an order whose
 * number is kept in order, and passes it to the WeChat or Alipay path. The Alipay path pays on a
 * worker thread and returns the result to mHandler. mHandler confirms it with the server, opens
 * PayOkActivity and posts ZhifuEventBean, which success uses to add num to the stored count.
 */
package com.zaltavan.aibanjinsheng.ui.myaccount;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ty.eventbus.bus.BusProvider;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.alpayUtil.PayResult;
import com.zaltavan.aibanjinsheng.db.DBFactory;
import com.zaltavan.aibanjinsheng.event.UpdateFriendEvent;
import com.zaltavan.aibanjinsheng.event.ZhifuEventBean;
import com.zaltavan.aibanjinsheng.http.APIRequestUtil;
import com.zaltavan.aibanjinsheng.model.response.AliPayResultResponse;
import com.zaltavan.aibanjinsheng.model.response.CreatOrderResponse;
import com.zaltavan.aibanjinsheng.model.response.PackageListResponse;
import com.zaltavan.aibanjinsheng.model.response.UserInfo;
import com.zaltavan.aibanjinsheng.model.response.WechatPayResponse;
import com.zaltavan.aibanjinsheng.ui.BaseActivity;
import com.zaltavan.aibanjinsheng.ui.dialog.PopBottomDialog;
import com.zaltavan.aibanjinsheng.ui.dialog.ProgressLoadingDialog;
import com.zaltavan.aibanjinsheng.ui.login.SplashActivity;
import com.zaltavan.aibanjinsheng.ui.myaccount.adapter.PackageAdapter;
import com.zaltavan.aibanjinsheng.ui.myaccount.event.SelectPackageEvent;
import com.zaltavan.aibanjinsheng.ui.util.BasicDataUtil;
import com.zaltavan.aibanjinsheng.util.AppCache;
import com.zaltavan.aibanjinsheng.util.MyLog;
import com.zaltavan.aibanjinsheng.util.MyToast;
import com.zaltavan.aibanjinsheng.util.StringUtils;
import com.zaltavan.aibanjinsheng.util.WxPay;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

public class MyAccountActivity extends BaseActivity {

    @BindView(R.id.rv_package)
    RecyclerView rvPackage;
    @BindView(R.id.tv_money_num)
    TextView tvMoneyNum;
    /**
     * Backing list shared with PackageAdapter; it is cleared and refilled in place so the adapter
     * keeps the same reference.
     */
    List<PackageListResponse.DataBean> data = new ArrayList<>();
    PackageAdapter packageAdapter;
    @BindView(R.id.tv_account_details)
    TextView tvAccountDetails;
    /**
     * Empty money and num of -1 make checkData reject payment until a package has been selected.
     */
    private String money = "";
    private int num = -1;
    /**
     * Friend count shown in tvMoneyNum with the 位 suffix, kept in step with the number string in
     * the cached user info.
     */
    int friendsNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTitle("我的账户");
        setRight1Txt("账单历史");
        // WeChat API handle, assigned here before any payment can start; its field is declared
        // further down.
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
        initView();
        initRecycleView();
        getPackageList();
    }

    private void initView() {
        UserInfo.DataBean userInfo = getUserInfo().getData();
        if (userInfo != null) {
            // A blank number counts as 0; when the user data is null the count also stays 0, and
            // the label is still set either way.
            friendsNum = StringUtils.isBlank(userInfo.getNumber()) ? 0 : Integer.valueOf(userInfo.getNumber());
        }
        tvMoneyNum.setText(friendsNum + "位");
    }

    private void initRecycleView() {
        rvPackage.setLayoutManager(new LinearLayoutManager(mContext));
        rvPackage.setAdapter(packageAdapter = new PackageAdapter(mContext, data));
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_my_account;
    }

    @Override
    protected void doTxtRight1() {
        super.doTxtRight1();
        mAppNavigator.gotoBillHistoryScreen();
    }

    /**
     * 获取套餐列表
     */
    private void getPackageList() {
        Consumer<PackageListResponse> onNext = new Consumer<PackageListResponse>() {
            @Override
            public void accept(PackageListResponse packageListResponse) throws Exception {
                // Null responses and network errors are ignored, so the list stays as it was; a
                // code other than 1 shows the server message instead.
                if (packageListResponse != null) {
                    if (packageListResponse.getCode() == 1) {
                        data.clear();
                        data.addAll(packageListResponse.getData());
                        packageAdapter.notifyDataSetChanged();
                    } else {
                        MyToast.showShort(packageListResponse.getMsg());
                    }
                }
            }
        };

        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        };
        APIRequestUtil.getPackageList(onNext, onError);
    }

    /**
     * Fields of the chosen package, set by selectPackage and sent by creatOrder; setmeal_id starts
     * at 0, so checkData relies on title, num and money to detect that nothing is selected yet.
     */
    private int setmeal_id;
    private String title;


    @Subscribe
    public void selectPackage(SelectPackageEvent o) {
        // Copies the picked package into the order fields that creatOrder sends.
        title = o.getDataBean().getTitle();
        setmeal_id = o.getDataBean().getId();
        num = o.getDataBean().getNum();
        money = o.getDataBean().getMoney();
        // Every row is reset to "" and only the row at the event's index gets "1", so at most one
        // row is highlighted; an index outside the list leaves none marked.
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setIsSelect("");
            if (o.getIndex() == i) {
                data.get(i).setIsSelect("1");
            }
        }
        packageAdapter.notifyDataSetChanged();
    }


    /**
     * A type of 0 leads to weixinPay and any other value to aliPay; the loading dialog is
     * dismissed in both callbacks before the next step opens its own.
     */
    private void creatOrder(int type) {
        mProgressLoadingDialog = new ProgressLoadingDialog(mContext).setMessage("加载中...");
        mProgressLoadingDialog.show();
        Consumer<CreatOrderResponse> onNext = new Consumer<CreatOrderResponse>() {
            @Override
            public void accept(CreatOrderResponse creatOrderResponse) throws Exception {
                mProgressLoadingDialog.cancel();
                if (creatOrderResponse != null) {
                    if (creatOrderResponse.getCode() == 1) {
                        // The order number goes into the shared order field, which aliPay,
                        // weixinPay and the Alipay result query all read; a success with no data
                        // ends without any message.
                        if (creatOrderResponse.getData() != null) {
                            order = creatOrderResponse.getData().getOrder_no();
                            if (type == 0) {
                                weixinPay();
                            } else {
                                aliPay();
                            }
                        }
                    } else {
                        MyToast.showShort(creatOrderResponse.getMsg());
                    }
                }
            }
        };

        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mProgressLoadingDialog.cancel();
            }
        };

        // Sends the values captured by the most recent selectPackage event.
        Map<String, Object> params = new HashMap<>();
        params.put("setmeal_id", setmeal_id);
        params.put("money", money);
        params.put("num", num);
        params.put("title", title);
        APIRequestUtil.createOrder(params, onNext, onError);
    }

    /**
     * ---------------------------阿里支付相关------------------------------------------------
     */
    private String order;

    /**
     * Fetches the order string for the current order from the server, then hands it to the Alipay
     * SDK.
     */
    private void aliPay() {
        Map<String, Object> param = new HashMap<>();
        param.put("order_no", order);
        mProgressLoadingDialog = new ProgressLoadingDialog(mContext).setMessage("加载中...");
        mProgressLoadingDialog.show();
        Consumer<ResponseBody> onNext = new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                mProgressLoadingDialog.cancel();
                final String response = responseBody.string();
                // A blank body ends here without feedback.
                if (!StringUtils.isBlank(response)) {
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(MyAccountActivity.this);
                            // payV2 blocks until the payment screen finishes, which is why it runs
                            // off the main thread; its result map goes to mHandler with what set
                            // to 1.
                            Map<String, String> result = alipay.payV2(response, true);
                            MyLog.i("msp", result.toString());
                            Message msg = new Message();
                            msg.what = 1;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    // 在子线程中发起支付
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            }
        };

        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mProgressLoadingDialog.cancel();
            }
        };

        APIRequestUtil.aliPay(param, onNext, onError);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // Any status other than 9000 is dropped without feedback.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Even after the SDK reports 9000, the server is asked for the order's
                        // result. Only code 1 opens PayOkActivity with the response as JSON and
                        // style "alpay". It then posts ZhifuEventBean so that success adds the
                        // package count.
                        Consumer<AliPayResultResponse> onNext = new Consumer<AliPayResultResponse>() {
                            @Override
                            public void accept(AliPayResultResponse aliPayResult) throws Exception {
                                if (aliPayResult != null) {
                                    if (aliPayResult.getCode() == 1) {
                                        Intent intent = new Intent(MyAccountActivity.this, PayOkActivity.class);
                                        intent.putExtra("json", new Gson().toJson(aliPayResult));
                                        intent.putExtra("style", "alpay");
                                        startActivity(intent);
                                        MyToast.showLong(mContext, "支付成功");
                                        BusProvider.getInstance().post(new ZhifuEventBean("支付成功"));
                                    } else {
                                        MyToast.showShort(aliPayResult.getMsg());
                                    }
                                }
                            }
                        };

                        Consumer<Throwable> onError = new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        };

                        Map<String, Object> params = new HashMap<>();
                        params.put("order_no", order);
                        APIRequestUtil.requestAliPayResult(params, onNext, onError);
                    }
                    break;
            }
        }
    };


    private IWXAPI api;

    /**
     * ---------------------------微信支付相关------------------------------------------------
     */

    private void weixinPay() {

        Map<String, Object> param = new HashMap<>();
        param.put("order_no", order);
        // The order number is saved to AppCache under order_id before the request is sent.
        AppCache.save("order_id", order);
        mProgressLoadingDialog = new ProgressLoadingDialog(mContext).setMessage("加载中...");
        mProgressLoadingDialog.show();
        Consumer<WechatPayResponse> onNext = new Consumer<WechatPayResponse>() {
            @Override
            public void accept(WechatPayResponse bean) {
                mProgressLoadingDialog.cancel();
                try {
                    // Code 1 passes the payment data to WxPay, 400 is handled as an expired login,
                    // and 201 as a duplicate order number. Any other code shows the server
                    // message. A null bean or any other failure in here lands in the catch and
                    // shows the same toast as a network error.
                    if (bean.getCode() == 1) {
                        WxPay wxPay = new WxPay(MyAccountActivity.this);
                        wxPay.pay(bean.getData());
                    } else if (bean.getCode() == 400) {
                        Toast.makeText(MyAccountActivity.this, "长时间未登陆，请重新登录", Toast.LENGTH_SHORT).show();

                        // Clears the local database, the cache and the basic data, then returns to
                        // SplashActivity with is_logout set. It finishes this screen with a slide
                        // animation.
                        DBFactory.getInstance().clearAllData();
                        AppCache.clearAllData();
                        BasicDataUtil.clear();

                        Intent intent = new Intent(MyAccountActivity.this, SplashActivity.class);
                        intent.putExtra("is_logout", true);
                        startActivity(intent);
                        finish();
                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    } else if (bean.getCode() == 201) {
                        MyToast.showShort("订单号重复");
                        // Requests payment again using the current value of order.
                        weixinPay();
                    } else {
                        Toast.makeText(MyAccountActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    MyToast.showShort("订单信息异常");
                }
            }
        };

        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mProgressLoadingDialog.cancel();
                MyToast.showShort("订单信息异常");
            }
        };
        APIRequestUtil.wechatPay(param, onNext, onError);
    }

    /**
     * Bottom sheet offering Alipay or WeChat; each choice cancels the dialog and then starts that
     * payment path with whatever order already holds.
     */
    private void showSelectPayStyleDialog() {
        final PopBottomDialog dialog = new PopBottomDialog(mContext);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_pay_select_options, null, false);
        dialogView.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        dialogView.findViewById(R.id.tv_alipay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                aliPay();

            }
        });

        dialogView.findViewById(R.id.tv_wechatpay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                weixinPay();
            }
        });

        dialog.setContentView(dialogView);
        dialog.show();
    }

    @Subscribe
    public void updateFriendsNum(UpdateFriendEvent updateFriendEvent) {
        // Only additions are applied: the count rises by getAddFriendNum, is written back to the
        // cached user info as a string, and is shown; for example 3 plus 2 stores "5" and shows
        // 5位.
        if (updateFriendEvent.isAdd()) {
            this.friendsNum = this.friendsNum + updateFriendEvent.getAddFriendNum();
            getUserInfo().getData().setNumber("" + this.friendsNum);
            tvMoneyNum.setText(this.friendsNum + "位");
        }
    }

    /**
     * 支付成功后增加套餐人数
     */
    @Subscribe
    public void success(ZhifuEventBean s) {
        // Rereads the count from the cached user info rather than the field, then stores count
        // plus the purchased num. For example, a stored "3" and a package num of 10 store "13" and
        // show 13位. The field itself keeps the value from before the payment.
        this.friendsNum = StringUtils.isBlank(getUserInfo().getData().getNumber()) ? 0 : Integer.valueOf(getUserInfo().getData().getNumber());
        getUserInfo().getData().setNumber("" + (this.friendsNum + num));
        tvMoneyNum.setText(getUserInfo().getData().getNumber() + "位");
    }

    /**
     * The WeChat button creates a type 0 order and the Alipay button a type 1 order, each only
     * after checkData passes.
     */
    @OnClick({R.id.tv_wechapay, R.id.tv_alipay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wechapay:
                if (checkData())
                    creatOrder(0);
                break;
            case R.id.tv_alipay:
                if (checkData())
                    creatOrder(1);
                break;
        }
    }

    private boolean checkData() {
        // Fails with a prompt to pick a package when any order field is unset.
        if (StringUtils.isBlank(title) || setmeal_id < 0 || num < 0 || StringUtils.isBlank(money)) {
            MyToast.showShort("请选择套餐");
            return false;
        }
        return true;
    }
}
