/*
 * Empty marker type, so any instance is equivalent to any other.
 */
package com.zaltavan.aibanjinsheng.ui.main.event;

/**通过刷新改变已读/未读标志事件*/
public class RefreshToChangeReadEvent {

    public RefreshToChangeReadEvent() {
    }
}
