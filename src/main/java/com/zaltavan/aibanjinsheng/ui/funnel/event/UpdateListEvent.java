/*
 * Carries one FilterItem that is fixed at construction, so a receiver can read the filter through
 * getFilterItem.
 */
package com.zaltavan.aibanjinsheng.ui.funnel.event;

import com.zaltavan.aibanjinsheng.model.FilterItem;

public class UpdateListEvent {
    private FilterItem filterItem;

    public UpdateListEvent(FilterItem filterItem) {
        this.filterItem = filterItem;
    }

    public FilterItem getFilterItem() {
        return filterItem;
    }
}
