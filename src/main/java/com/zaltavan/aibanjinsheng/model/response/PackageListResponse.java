/*
 * List of packages in data, each with an id, a title, an int num, a money value kept as text and
 * an isSelect flag also kept as text.
 */
package com.zaltavan.aibanjinsheng.model.response;

import java.util.List;

public class PackageListResponse extends EmptyModel {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        private int id;
        private String title;
        private int num;
        /**
         * money is a string, so the amount passes through without number parsing.
         */
        private String money;
        /**
         * isSelect is a string rather than a boolean, so any check against it must compare
         * strings.
         */
        private String isSelect;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public int getNum() { return num; }
        public void setNum(int num) { this.num = num; }
        public String getMoney() { return money; }
        public void setMoney(String money) { this.money = money; }
        public String getIsSelect() { return isSelect; }
        public void setIsSelect(String isSelect) { this.isSelect = isSelect; }
    }
}
