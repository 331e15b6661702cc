package com.zaltavan.aibanjinsheng.db;

/**
 * A saved user menu entry (row id only).
 */
public class UserMenuModel {

    /**
     * Null until inserted; the DAO writes the generated row id back.
     */
    private Long id;

    public UserMenuModel(Long id) {
        this.id = id;
    }

    public UserMenuModel() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
