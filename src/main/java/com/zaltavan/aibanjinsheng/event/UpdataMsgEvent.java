package com.zaltavan.aibanjinsheng.event;

/**
 * 刷新消息event
 */

public class UpdataMsgEvent
{
}
