package com.zaltavan.aibanjinsheng.ui.main.event;

import com.zaltavan.aibanjinsheng.model.response.UserInfo;

/**
 * Posted when the logged-in user's data was stored.
 */
public class UpdateUserInfoEvent {
    /**
     * Can be null; MineFragment's showUserInfo then changes nothing.
     */
    private UserInfo userInfo;

    public UpdateUserInfoEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfo getUserInfo() { return userInfo; }
}
