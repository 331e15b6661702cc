package com.zaltavan.aibanjinsheng.model;

import java.util.List;

/**
 * Node of the filter tree: type 1 group, 2 category, 3 leaf (parentId is its category id).
 */
public class FilterItem implements Comparable<FilterItem> {
    private int id;
    private int parentId;
    private int type;
    private int index;
    private String name;
    private boolean selected;
    private List<FilterItem> filterList;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getParentId() { return parentId; }
    public void setParentId(int parentId) { this.parentId = parentId; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public List<FilterItem> getFilterList() { return filterList; }
    public void setFilterList(List<FilterItem> filterList) { this.filterList = filterList; }

    @Override
    public int compareTo(FilterItem o) {
        // Ascending by index, e.g. 1 before 3; equal index gives 0 even when the ids differ.
        return index < o.index ? -1 : (index == o.index ? 0 : 1);
    }

    /**
     * A leaf equals its category (other of type 2 whose id is this parentId), so indexOf on the
     * category list finds the parent; otherwise items are equal by id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FilterItem)) return false;
        FilterItem other = (FilterItem) o;
        // Any item, not just a leaf, is matched by its parentId when other is a category, e.g.
        // parentId 7 equals category id 7.
        if (other.type == 2) return parentId == other.id;
        return id == other.id;
    }

    @Override
    public int hashCode() {
        // A leaf hashes by parentId, so it lands in the same bucket as its category.
        return type == 3 ? parentId : id;
    }
}
