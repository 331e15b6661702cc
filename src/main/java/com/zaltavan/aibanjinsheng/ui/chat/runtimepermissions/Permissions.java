package com.zaltavan.aibanjinsheng.ui.chat.runtimepermissions;

/**
 * State of a permission.
 */
enum Permissions {
    /**
     * NOT_FOUND is a third state, separate from DENIED.
     */
    GRANTED, DENIED, NOT_FOUND
}
