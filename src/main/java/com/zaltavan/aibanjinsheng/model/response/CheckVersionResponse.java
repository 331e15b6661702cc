package com.zaltavan.aibanjinsheng.model.response;

/**
 * Version-check answer whose data object holds versionCode, is_update, description and url.
 */
public class CheckVersionResponse extends EmptyModel {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        /**
         * versionCode and is_update are strings, not numbers, so comparing with the installed
         * version or testing the update flag requires parsing them first.
         */
        private String versionCode;
        private String is_update;
        private String description;
        private String url;

        public String getVersionCode() { return versionCode; }
        public void setVersionCode(String versionCode) { this.versionCode = versionCode; }
        public String getIs_update() { return is_update; }
        public void setIs_update(String is_update) { this.is_update = is_update; }
        public String getDescription() { return description; }
        public void setDescription(String description) { this.description = description; }
        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
    }
}
