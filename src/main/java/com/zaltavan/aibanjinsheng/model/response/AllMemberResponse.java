/*
 * Response whose data is a list of member beans. Each bean holds id, nickname, photo, city, sex
 * and a realname int, and is the type the member events carry.
 */
package com.zaltavan.aibanjinsheng.model.response;

import java.io.Serializable;
import java.util.List;

public class AllMemberResponse extends EmptyModel implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    /**
     * Needs Serializable too: serializing the outer response writes each bean in the list, and a
     * non-serializable element would throw NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String nickname;
        private String photo;
        private String city;
        private String sex;
        private int realname;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getNickname() { return nickname; }
        public void setNickname(String nickname) { this.nickname = nickname; }
        public String getPhoto() { return photo; }
        public void setPhoto(String photo) { this.photo = photo; }
        public String getCity() { return city; }
        public void setCity(String city) { this.city = city; }
        public String getSex() { return sex; }
        public void setSex(String sex) { this.sex = sex; }
        public int getRealname() { return realname; }
        public void setRealname(int realname) { this.realname = realname; }
    }
}
