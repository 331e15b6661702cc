/*
 * Details of one entry in a single data object: an int id, a title and its content text.
 */
package com.zaltavan.aibanjinsheng.model.response;

public class LotteryBuyerInfoDetailsResponse extends EmptyModel {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    /**
     * data is a single object here, not a list as in LotteryBuyerInfoListResponse.
     */
    public static class DataBean {
        private int id;
        private String title;
        private String content;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
    }
}
