/*
 * List of entries held in data next to EmptyModel's fields, each with an id, a title, a
 * description and a createtime.
 */
package com.zaltavan.aibanjinsheng.model.response;

import java.util.List;

public class LotteryBuyerInfoListResponse extends EmptyModel {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        private int id;
        private String title;
        private String description;
        /**
         * createtime is held as a long, so values beyond the int range still fit.
         */
        private long createtime;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getDescription() { return description; }
        public void setDescription(String description) { this.description = description; }
        public long getCreatetime() { return createtime; }
        public void setCreatetime(long createtime) { this.createtime = createtime; }
    }
}
