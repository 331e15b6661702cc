package com.zaltavan.aibanjinsheng.event;

/**
 * 登出 事件
 */

public class LogoutEvent
{
}
