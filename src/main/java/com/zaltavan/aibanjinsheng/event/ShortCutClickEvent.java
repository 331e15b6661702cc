/*
 * Carries the clicked gathering-point shortcut type, set in the constructor with no setter.
 */
package com.zaltavan.aibanjinsheng.event;

/**
 * 集合状态下 SC事件
 */

public class ShortCutClickEvent
{
    private int scType; // 集合点 SC类型

    public ShortCutClickEvent(int scType)
    {
        this.scType = scType;
    }

    public int getScType()
    {
        return scType;
    }
}
