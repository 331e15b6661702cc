/*
 * Plain data holder for one selectable option: a display name and a selected flag, both read and
 * written through getters and setters with no checks.
 */
package com.zaltavan.aibanjinsheng.model;

public class OptionItem {
    private String optionItemName;

    private boolean selected;

    public String getOptionItemName() {
        return optionItemName;
    }

    public void setOptionItemName(String optionItemName) {
        this.optionItemName = optionItemName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
