/*
 * Carries four string values (group ID, mobile, SV_Code and new password), each null until its
 * setter runs, with no other logic or validation.
 */
package com.zaltavan.aibanjinsheng.model.request;

public class ForgetPwRequest {

    /**
     * Mobile : 手机号码
     * Newpwd : 新重置密码
     */

    private String GroupID;

    public String getGroupID() {
        return GroupID;
    }

    /**
     * The parameter differs from the field only in case, so the plain assignment reaches the field
     * without needing this.
     */
    public void setGroupID(String groupID) {
        GroupID = groupID;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getSV_Code() {
        return SV_Code;
    }

    public void setSV_Code(String SV_Code) {
        this.SV_Code = SV_Code;
    }

    private String Mobile;

    private String SV_Code;

    private String Newpwd;

    public String getNewpwd() {
        return Newpwd;
    }

    public void setNewpwd(String Newpwd) {
        this.Newpwd = Newpwd;
    }
}
