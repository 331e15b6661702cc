package com.zaltavan.aibanjinsheng.model.response;

import java.util.List;

/**
 * Contact list response: data is a list of beans, each holding id, nickname and photo.
 */
public class ContactListResponse extends EmptyModel {
    /**
     * Stays null, not empty, when the answer has no data key, so callers must check it before
     * iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        private int id;
        private String nickname;
        private String photo;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getNickname() { return nickname; }
        public void setNickname(String nickname) { this.nickname = nickname; }
        public String getPhoto() { return photo; }
        public void setPhoto(String photo) { this.photo = photo; }
    }
}
