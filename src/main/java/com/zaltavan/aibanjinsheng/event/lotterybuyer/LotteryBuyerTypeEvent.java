/*
 * Passes the type item chosen from the lottery-buy type list back to the screen waiting for it.
 * The item is a DataBean from the type-list response, held by reference and replaceable through
 * the setter.
 */
package com.zaltavan.aibanjinsheng.event.lotterybuyer;

import com.zaltavan.aibanjinsheng.model.response.LotteryBuyerInfoTypeListResponse;

/**
 * Description : 缘分购 ， 选择类型返回值
 */

public class LotteryBuyerTypeEvent {

    private LotteryBuyerInfoTypeListResponse.DataBean dataBean;

    public LotteryBuyerInfoTypeListResponse.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(LotteryBuyerInfoTypeListResponse.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public LotteryBuyerTypeEvent(LotteryBuyerInfoTypeListResponse.DataBean dataBean) {

        this.dataBean = dataBean;
    }
}
