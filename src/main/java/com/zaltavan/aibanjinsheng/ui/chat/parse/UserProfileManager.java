/*
 * Holds the current chat user's nick and avatar in memory; both stay null until set. DemoHelper
 * swaps in a fresh instance when a logout succeeds, so a reference kept from before then no longer
 * reflects the current user.
 */
package com.zaltavan.aibanjinsheng.ui.chat.parse;

/**
 * Nick and avatar of the logged-in chat user.
 */
public class UserProfileManager {
    private String currentUserNick;
    private String currentUserAvatar;

    public String getCurrentUserNick() {
        return currentUserNick;
    }

    public void setCurrentUserNick(String nick) {
        currentUserNick = nick;
    }

    public String getCurrentUserAvatar() {
        return currentUserAvatar;
    }

    public void setCurrentUserAvatar(String avatar) {
        currentUserAvatar = avatar;
    }
}
