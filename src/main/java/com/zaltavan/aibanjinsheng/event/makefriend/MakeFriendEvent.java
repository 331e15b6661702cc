package com.zaltavan.aibanjinsheng.event.makefriend;

import com.zaltavan.aibanjinsheng.model.response.AllMemberResponse;

/**
 * Add-friend tap on a member row: type 0 member list, 1 screening list.
 */
public class MakeFriendEvent {
    private AllMemberResponse.DataBean bean;
    private int type;

    /**
     * Stores the row's bean reference itself; type says which list the tap came from.
     */
    public MakeFriendEvent(AllMemberResponse.DataBean bean, int type) {
        this.bean = bean;
        this.type = type;
    }

    public AllMemberResponse.DataBean getBean() { return bean; }
    public int getType() { return type; }
}
