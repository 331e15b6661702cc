package com.zaltavan.aibanjinsheng.model.response;

/**
 * WeChat's pay result comes in the same shape as Alipay's.
 */
public class WechatPayResultResponse extends AliPayResultResponse {
}
