/*
 * Carries the tapped member's data bean and an int type, both set once in the constructor and only
 * read afterwards.
 */
package com.zaltavan.aibanjinsheng.event.makefriend;

import com.zaltavan.aibanjinsheng.model.response.AllMemberResponse;

/**
 * Tap on a member row (open that member).
 */
public class FriendsInfoEvent {
    private AllMemberResponse.DataBean bean;
    private int type;

    public FriendsInfoEvent(AllMemberResponse.DataBean bean, int type) {
        this.bean = bean;
        this.type = type;
    }

    public AllMemberResponse.DataBean getBean() { return bean; }
    public int getType() { return type; }
}
