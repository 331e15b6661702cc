/*
 * Holds no data; receivers react to its class alone.
 */
package com.zaltavan.aibanjinsheng.ui.main.event;

/**通知去待办事项*/
public class NotifyGoTodoListEvent {

    public NotifyGoTodoListEvent() {
    }
}
