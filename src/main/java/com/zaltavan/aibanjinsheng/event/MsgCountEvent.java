/*
 * Tells listeners whether to show a red dot for one message list: type picks the list (0
 * verification, 1 system) and hasMsg says whether it has messages.
 */
package com.zaltavan.aibanjinsheng.event;

/**
 * 通知  系统消息 ， 通知  验证消息 红点
 */

public class MsgCountEvent
{
    private int type;  // 0 ： 验证消息 ； 1 ：系统消息
    private boolean hasMsg; // 是否有消息

    public MsgCountEvent(int type, boolean hasMsg)
    {
        this.type = type;
        this.hasMsg = hasMsg;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public boolean isHasMsg()
    {
        return hasMsg;
    }

    public void setHasMsg(boolean hasMsg)
    {
        this.hasMsg = hasMsg;
    }
}
