/*
 * Response that adds a data list of pictures to what EmptyModel holds, each picture having an int
 * id and a url string.
 */
package com.zaltavan.aibanjinsheng.model.response;

import java.util.List;

public class GetPicWallListResponse extends EmptyModel {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    /**
     * Has the same id and url shape as PersonalInfoResponse's PhotosBean, but is a separate type.
     */
    public static class DataBean {
        private int id;
        private String url;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
    }
}
