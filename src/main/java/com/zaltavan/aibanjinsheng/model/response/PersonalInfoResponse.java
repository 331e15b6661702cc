/*
 * Personal profile held in one data object: a userinfo block and a list of photos, each photo with
 * an id and a url. The userinfo block has the person's own details and, in the opt_ fields, the
 * wanted ranges and choices. None of the nested types set defaults, so an unset String reads null
 * and an unset int reads 0. Many of the same keys also appear in UserInfo.DataBean, some with
 * different types.
 */
package com.zaltavan.aibanjinsheng.model.response;

import java.util.List;

public class PersonalInfoResponse extends EmptyModel {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        /**
         * userinfo is null until set, so callers need it present before reading its fields.
         */
        private UserinfoBean userinfo;
        /**
         * photos is null rather than empty when unset, so code that loops over it must check for
         * null first.
         */
        private List<PhotosBean> photos;

        public UserinfoBean getUserinfo() { return userinfo; }
        public void setUserinfo(UserinfoBean userinfo) { this.userinfo = userinfo; }
        public List<PhotosBean> getPhotos() { return photos; }
        public void setPhotos(List<PhotosBean> photos) { this.photos = photos; }

        public static class UserinfoBean {
            private int id;
            private String nickname;
            /**
             * realname is an int here, while opt_realname below and realname in UserInfo.DataBean
             * are strings, so the same key is read into different types.
             */
            private int realname;
            private String photo;
            /**
             * age is text rather than a number, so comparing it with opt_age_min or opt_age_max
             * needs parsing first.
             */
            private String age;
            private String city;
            private String education;
            private String residence;
            private String tature;
            /**
             * The opt_ values come as pairs of strings: opt_age_min with opt_age_max, and
             * opt_tature_min with opt_tature_man.
             */
            private String opt_age_min;
            private String opt_age_max;
            private String opt_tature_min;
            private String opt_tature_man;
            private String opt_realname;
            private String opt_city;
            private String opt_education;
            private String opt_residence;

            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public String getNickname() { return nickname; }
            public void setNickname(String nickname) { this.nickname = nickname; }
            public int getRealname() { return realname; }
            public void setRealname(int realname) { this.realname = realname; }
            public String getPhoto() { return photo; }
            public void setPhoto(String photo) { this.photo = photo; }
            public String getAge() { return age; }
            public void setAge(String age) { this.age = age; }
            public String getCity() { return city; }
            public void setCity(String city) { this.city = city; }
            public String getEducation() { return education; }
            public void setEducation(String education) { this.education = education; }
            public String getResidence() { return residence; }
            public void setResidence(String residence) { this.residence = residence; }
            public String getTature() { return tature; }
            public void setTature(String tature) { this.tature = tature; }
            public String getOpt_age_min() { return opt_age_min; }
            public void setOpt_age_min(String opt_age_min) { this.opt_age_min = opt_age_min; }
            public String getOpt_age_max() { return opt_age_max; }
            public void setOpt_age_max(String opt_age_max) { this.opt_age_max = opt_age_max; }
            public String getOpt_tature_min() { return opt_tature_min; }
            public void setOpt_tature_min(String opt_tature_min) { this.opt_tature_min = opt_tature_min; }
            public String getOpt_tature_man() { return opt_tature_man; }
            public void setOpt_tature_man(String opt_tature_man) { this.opt_tature_man = opt_tature_man; }
            public String getOpt_realname() { return opt_realname; }
            public void setOpt_realname(String opt_realname) { this.opt_realname = opt_realname; }
            public String getOpt_city() { return opt_city; }
            public void setOpt_city(String opt_city) { this.opt_city = opt_city; }
            public String getOpt_education() { return opt_education; }
            public void setOpt_education(String opt_education) { this.opt_education = opt_education; }
            public String getOpt_residence() { return opt_residence; }
            public void setOpt_residence(String opt_residence) { this.opt_residence = opt_residence; }
        }

        /**
         * Has the same id and url shape as GetPicWallListResponse.DataBean but is a distinct type,
         * so the two cannot be swapped for each other.
         */
        public static class PhotosBean {
            private int id;
            private String url;

            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public String getUrl() { return url; }
            public void setUrl(String url) { this.url = url; }
        }
    }
}
