/*
 * Has no state, so every instance means the same thing to a receiver.
 */
package com.zaltavan.aibanjinsheng.ui.main.event;

/**通知事件关闭事件*/
public class NotifyCloseEvent {

    public NotifyCloseEvent() {
    }
}
