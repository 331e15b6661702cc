/*
 * Holds three push registration strings (a push user ID, a channel ID and an iOS token), all null
 * until set, and nothing checks that any of them is filled.
 */
package com.zaltavan.aibanjinsheng.model.request;

public class RegPushRequest {
    public String getPush_userId() {
        return push_userId;
    }

    public void setPush_userId(String push_userId) {
        this.push_userId = push_userId;
    }

    private String push_userId;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    private String channelId;

    public String getIos_token() {
        return ios_token;
    }

    public void setIos_token(String ios_token) {
        this.ios_token = ios_token;
    }

    private String ios_token;
}
