/*
 * Has no fields, so one instance can stand for any other.
 */
package com.zaltavan.aibanjinsheng.ui.main.event;

/**更新TODO 事件*/
public class TodoRefreshEvent {

    public TodoRefreshEvent() {
    }
}
