/*
 * Builds a WeChat PayReq from the server's prepay data and sends it through an IWXAPI, which is
 * created and registered with the app id from that same data for the activity given at
 * construction.
 */
package com.zaltavan.aibanjinsheng.util;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zaltavan.aibanjinsheng.model.response.WechatPayResponse;

/**
 * Hands the server's WeChat pay request to the WeChat app; without the app sendReq does nothing.
 */
public class WxPay {
    private Activity mActivity;

    public WxPay(Activity activity) {
        mActivity = activity;
    }

    public void pay(WechatPayResponse.DataBean data) {
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, data.getAppid());
        // The app id is registered before sendReq so that WeChat accepts the request as coming
        // from this app.
        api.registerApp(data.getAppid());
        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.packageValue = data.getPackageValue();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        req.sign = data.getSign();
        api.sendReq(req);
    }
}
