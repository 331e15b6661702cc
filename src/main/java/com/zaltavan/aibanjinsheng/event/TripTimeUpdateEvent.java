/*
 * Carries a trip type and the time text for the chat window; both are set in the constructor and
 * have no setters.
 */
package com.zaltavan.aibanjinsheng.event;

/**
 * 集合状态， 行程更新事件
 *  ***集合状态 下， 随时更新行程时间；
 */

public class TripTimeUpdateEvent
{
    private String type; // 行程类型
    private String timeStr;  // 返回给聊天窗口的时间

    public TripTimeUpdateEvent(String type, String timeStr)
    {
        this.type = type;
        this.timeStr = timeStr;
    }

    public String getType()
    {
        return type;
    }

    public String getTimeStr()
    {
        return timeStr;
    }
}
