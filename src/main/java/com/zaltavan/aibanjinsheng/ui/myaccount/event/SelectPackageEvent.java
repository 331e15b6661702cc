/*
 * Immutable-in-use message pairing a selected package's data with its index; the constructor sets
 * both, and the setters let a holder change either later.
 */
package com.zaltavan.aibanjinsheng.ui.myaccount.event;

import com.zaltavan.aibanjinsheng.model.response.PackageListResponse;

public class SelectPackageEvent {
    private PackageListResponse.DataBean dataBean;
    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public PackageListResponse.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(PackageListResponse.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public SelectPackageEvent(PackageListResponse.DataBean dataBean, int index) {
        this.dataBean = dataBean;
        this.index = index;
    }
}
