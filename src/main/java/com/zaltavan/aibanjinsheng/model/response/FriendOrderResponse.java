package com.zaltavan.aibanjinsheng.model.response;

import java.util.List;

/**
 * Response whose data lists entries with id, fid, nickname, photo and createtime. id and fid are
 * two separate int fields, and each entry is filled independently of the others.
 */
public class FriendOrderResponse extends EmptyModel {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        private int id;
        private int fid;
        private String nickname;
        private String photo;
        /**
         * Held as a long rather than an int, so large time values keep their full range.
         */
        private long createtime;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public int getFid() { return fid; }
        public void setFid(int fid) { this.fid = fid; }
        public String getNickname() { return nickname; }
        public void setNickname(String nickname) { this.nickname = nickname; }
        public String getPhoto() { return photo; }
        public void setPhoto(String photo) { this.photo = photo; }
        public long getCreatetime() { return createtime; }
        public void setCreatetime(long createtime) { this.createtime = createtime; }
    }
}
