/*
 * Carries no fields, so only the type of the posted object reaches its receivers.
 */
package com.zaltavan.aibanjinsheng.ui.main.event;

/**清空主页面数据事件*/
public class DataCleanEvent {

    public DataCleanEvent() {
    }
}
