package com.zaltavan.aibanjinsheng.event;

/**
 * Posted after a payment succeeded.
 */
public class ZhifuEventBean {
    private String msg;

    /**
     * Fixed at construction; this class never checks or changes the message.
     */
    public ZhifuEventBean(String msg) {
        this.msg = msg;
    }

    public String getMsg() { return msg; }
}
