/*
 * Wraps one position index, fixed at construction and read back through getPosition.
 */
package com.zaltavan.aibanjinsheng.ui.common.event;

public class OptionItemSelectedEvent
{
    private int position;

    public OptionItemSelectedEvent(int position)
    {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
