/*
 * Holds a version number, a version string and an untyped payload, with defaults of 1 and "1.0"
 * that stay in place unless a setter replaces them.
 */
package com.zaltavan.aibanjinsheng.model.request;

public class BaseRequest {

    private int vst=1;// Integer 版本号:androd -1 ios -2

    private String ver="1.0";//String 调用模块版本号 android 版本号，ios 版本号

    private Object data;//业务参数

    public int getVst() {
        return vst;
    }

    public void setVst(int vst) {
        this.vst = vst;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

}
