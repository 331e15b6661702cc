/*
 * Shows the paid amount after a successful payment, reading the payment style and a JSON copy of
 * the server's result response from the launching intent.
 */
package com.zaltavan.aibanjinsheng.ui.myaccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.model.response.AliPayResultResponse;
import com.zaltavan.aibanjinsheng.model.response.WechatPayResultResponse;
import com.zaltavan.aibanjinsheng.ui.BaseActivity;

public class PayOkActivity extends BaseActivity {

    @BindView(R.id.tv_jiage)
    TextView tvJiage;
    @BindView(R.id.tv_xiangqing)
    TextView tvXiangqing;
    @BindView(R.id.tv_fanhui)
    TextView tvFanhui;
    /**
     * Raw extras from the intent; only one of the two beans is filled, chosen by style.
     */
    String json;
    String style;
    WechatPayResultResponse zhifuBean;
    AliPayResultResponse alipayBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_pay_ok;
    }

    private void initView() {
        setTitle("支付成功");
        Intent i = getIntent();
        style = i.getStringExtra("style");
        json = i.getStringExtra("json");
        // Only "wxpay" selects the WeChat result type; any other style, including the "alpay" sent
        // by MyAccountActivity, is parsed as an Alipay result, and both paths show the amount with
        // a ¥ prefix.
        if (style.equals("wxpay")) {
            zhifuBean = new Gson().fromJson(json, WechatPayResultResponse.class);
            tvJiage.setText("¥" + zhifuBean.getData().getAmount());
        } else {
            alipayBean = new Gson().fromJson(json, AliPayResultResponse.class);
            tvJiage.setText("¥" + alipayBean.getData().getAmount());
        }

    }

    @OnClick({R.id.tv_xiangqing, R.id.tv_fanhui})
    public void onViewClicked(View view) {
        // Both buttons only close this screen, returning to the one that launched it.
        switch (view.getId()) {
            case R.id.tv_xiangqing:
                finish();
                break;
            case R.id.tv_fanhui:
                finish();
                break;
        }
    }
}
