/*
 * Carries one avatar URL, set in the constructor and only read afterwards.
 */
package com.zaltavan.aibanjinsheng.ui.my.event;

public class ChangeAvatarEvent {
    private String url;

    public ChangeAvatarEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
