package com.zaltavan.aibanjinsheng.ui.widget.data;

/**
 * Wheel adapter interface
 */
public interface WheelAdapter {
    /**
     * Gets items count
     *
     * @return the count of wheel items
     */
    int getItemsCount();

    /**
     * Gets one item
     *
     * @param index the item index
     * @return the wheel item text or null
     */
    String getItem(int index);

    /**
     * Get maximum text length
     *
     * @return the maximum length of text items
     */
    int getMaximumLength();
}
