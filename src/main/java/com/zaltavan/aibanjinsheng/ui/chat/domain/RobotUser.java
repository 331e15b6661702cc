package com.zaltavan.aibanjinsheng.ui.chat.domain;

import com.hyphenate.easeui.domain.EaseUser;

/**
 * A member who is not a chat contact.
 */
public class RobotUser extends EaseUser {

    /**
     * The user name keys this robot in DemoHelper's robot list.
     */
    public RobotUser(String username) {
        super(username);
    }
}
