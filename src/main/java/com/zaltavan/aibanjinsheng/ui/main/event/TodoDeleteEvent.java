/*
 * Stateless event that carries no id or item of its own.
 */
package com.zaltavan.aibanjinsheng.ui.main.event;

/**删除待办事项事件*/
public class TodoDeleteEvent {

    public TodoDeleteEvent() {
    }
}
