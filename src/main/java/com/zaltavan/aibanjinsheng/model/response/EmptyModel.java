package com.zaltavan.aibanjinsheng.model.response;

import java.io.Serializable;

/**
 * Common response envelope: code 1 means success, otherwise msg is shown.
 */
public class EmptyModel implements Serializable {
    /**
     * Gson leaves 0 when the field is absent, and 0 is not success.
     */
    private int code;
    private String msg;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
}
