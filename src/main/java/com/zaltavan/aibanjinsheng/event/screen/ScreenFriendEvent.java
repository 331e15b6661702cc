/*
 * Carries the members left after friend filtering to subscribers. The list is stored by reference,
 * not copied, so later changes made by the sender show through to readers.
 */
package com.zaltavan.aibanjinsheng.event.screen;

import com.zaltavan.aibanjinsheng.model.response.AllMemberResponse;

import java.util.List;

/**
 * 筛选好友
 */

public class ScreenFriendEvent {

    private List<AllMemberResponse.DataBean> dataBeans;

    public List<AllMemberResponse.DataBean> getDataBeans() {
        return dataBeans;
    }

    public void setDataBeans(List<AllMemberResponse.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
    }

    public ScreenFriendEvent(List<AllMemberResponse.DataBean> dataBeans) {

        this.dataBeans = dataBeans;
    }
}
