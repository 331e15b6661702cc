/*
 * List of types, each with an id, a name and a select flag; two types count as equal when their
 * ids match.
 */
package com.zaltavan.aibanjinsheng.model.response;

import java.util.List;

public class LotteryBuyerInfoTypeListResponse extends EmptyModel {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        private int id;
        private String name;
        private boolean select;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public boolean isSelect() { return select; }
        public void setSelect(boolean select) { this.select = select; }

        /**
         * Only id decides equality, so a selected type with id 3 equals an unselected one with id
         * 3, and hashCode returns id to stay consistent with that.
         */
        @Override
        public boolean equals(Object o) {
            return this == o || (o instanceof DataBean && ((DataBean) o).id == id);
        }

        @Override
        public int hashCode() { return id; }
    }
}
