/*
 * Describes one machine entry with IDs, names, an index and a support flag, and is Serializable so
 * instances can pass through Java serialization. Equality and hashing use item_id alone, so the
 * other fields never affect set or map membership.
 */
package com.zaltavan.aibanjinsheng.model.response;

import java.io.Serializable;

public class GetMachineModel implements Serializable {
    private String item_id;
    private String item_machine;
    private String item_name;
    private int item_index;
    private boolean status; // 该机型是否支持批改


    private String item_macine_id;

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getItem_machine() {
        return item_machine;
    }

    public void setItem_machine(String item_machine) {
        this.item_machine = item_machine;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public int getItem_index() {
        return item_index;
    }

    public void setItem_index(int item_index) {
        this.item_index = item_index;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getItem_macine_id() {
        return item_macine_id;
    }

    public void setItem_macine_id(String item_macine_id) {
        this.item_macine_id = item_macine_id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetMachineModel item = (GetMachineModel) o;
        // Two entries with item_id "a" are equal even if their names or status differ, and two
        // entries whose item_id is null are also equal.
        return item_id != null ? item_id.equals(item.item_id) : item.item_id == null;
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null item_id, matching equals, which treats all null IDs as equal.
        return item_id != null ? item_id.hashCode() : 0;
    }
}
