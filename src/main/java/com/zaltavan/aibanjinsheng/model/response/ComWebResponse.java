package com.zaltavan.aibanjinsheng.model.response;

/**
 * Response carrying a data object with a page title and its content string, inside the usual code
 * and msg envelope.
 */
public class ComWebResponse extends EmptyModel {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private String title;
        private String content;

        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
    }
}
