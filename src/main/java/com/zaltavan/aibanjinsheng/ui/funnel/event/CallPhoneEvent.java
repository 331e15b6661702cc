/*
 * Mutable value object that carries the data for one phone call: customer ID, contract ID, phone
 * number, a freeze flag and a count, all set together in the constructor.
 */
package com.zaltavan.aibanjinsheng.ui.funnel.event;

public class CallPhoneEvent {
    private String cusID;
    private String contractID;
    private String phone;
    /**
     * A boxed Boolean, so it can be null; unboxing the result of getShowFreeze() into a boolean
     * would then throw NullPointerException.
     */
    private Boolean showFreeze;
    private int count;

    /**
     * Stores the arguments as given, with no checks, so any of the reference fields may end up
     * null.
     */
    public CallPhoneEvent(String cusID, String contractID, String phone, Boolean showFreeze,int count) {
        this.cusID = cusID;
        this.contractID = contractID;
        this.phone = phone;
        this.showFreeze = showFreeze;
        this.count = count;
    }

    public String getCusID() {
        return cusID;
    }

    public void setCusID(String cusID) {
        this.cusID = cusID;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getContractID() {
        return contractID;
    }

    public void setContractID(String contractID) {
        this.contractID = contractID;
    }

    public Boolean getShowFreeze() {
        return showFreeze;
    }

    public void setShowFreeze(Boolean showFreeze) {
        this.showFreeze = showFreeze;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
