/*
 * Wraps one NotifyModel so it can travel as an event; the model can be read, or replaced after
 * construction.
 */
package com.zaltavan.aibanjinsheng.ui.main.event;

import com.zaltavan.aibanjinsheng.model.NotifyModel;

/**通知到达事件*/
public class NotifyArrivedEvent {

    private NotifyModel model;

    public NotifyArrivedEvent(NotifyModel model) {
        this.model = model;
    }

    public NotifyModel getModel() {
        return model;
    }

    public void setModel(NotifyModel model) {
        this.model = model;
    }
}
