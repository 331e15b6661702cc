/*
 * Full profile of one user in a data object. It holds the id, nickname, photo, mobile, sex and
 * age, a location of province, city and county, and education, residence and other details,
 * followed by opt_ fields for the wanted ranges and choices. Every String field starts as the
 * empty string, so a freshly built DataBean returns "" rather than null from each String getter
 * until something stores null. Compared with PersonalInfoResponse's userinfo, it adds mobile, sex,
 * province, county, number, purpose, opt_province, opt_county and opt_purpose.
 * BaseActivity.getUserInfo returns the instance kept by MyApplication.
 */
package com.zaltavan.aibanjinsheng.model.response;

public class UserInfo extends EmptyModel {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        /**
         * id is the only non-String field, and it reads 0 until set.
         */
        private int id;
        /**
         * The "" initial values let callers use String methods on a fresh bean directly; for
         * example, getNickname().isEmpty() is true instead of throwing.
         */
        private String nickname = "";
        private String photo = "";
        private String mobile = "";
        private String sex = "";
        private String age = "";
        private String city = "";
        /**
         * Location comes as three separate strings, province, city and county, and opt_province,
         * opt_city and opt_county mirror them below.
         */
        private String province = "";
        private String county = "";
        private String education = "";
        private String residence = "";
        private String tature = "";
        private String number = "";
        /**
         * realname is a String here but an int in PersonalInfoResponse.UserinfoBean, so a value
         * moved between the two needs converting.
         */
        private String realname = "";
        private String purpose = "";
        /**
         * The opt_ fields share suffixes with the fields above, such as opt_city with city and
         * opt_education with education, while opt_age_min and opt_age_max both go with age.
         */
        private String opt_age_min = "";
        private String opt_age_max = "";
        private String opt_tature_min = "";
        private String opt_tature_man = "";
        private String opt_realname = "";
        private String opt_province = "";
        private String opt_city = "";
        private String opt_county = "";
        private String opt_education = "";
        private String opt_residence = "";
        /**
         * Like every String here, opt_purpose starts as "", so an unset choice reads empty rather
         * than null.
         */
        private String opt_purpose = "";

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getNickname() { return nickname; }
        public void setNickname(String nickname) { this.nickname = nickname; }
        public String getPhoto() { return photo; }
        public void setPhoto(String photo) { this.photo = photo; }
        public String getMobile() { return mobile; }
        public void setMobile(String mobile) { this.mobile = mobile; }
        public String getSex() { return sex; }
        public void setSex(String sex) { this.sex = sex; }
        public String getAge() { return age; }
        public void setAge(String age) { this.age = age; }
        public String getCity() { return city; }
        public void setCity(String city) { this.city = city; }
        public String getProvince() { return province; }
        public void setProvince(String province) { this.province = province; }
        public String getCounty() { return county; }
        public void setCounty(String county) { this.county = county; }
        public String getEducation() { return education; }
        public void setEducation(String education) { this.education = education; }
        public String getResidence() { return residence; }
        public void setResidence(String residence) { this.residence = residence; }
        public String getTature() { return tature; }
        public void setTature(String tature) { this.tature = tature; }
        public String getNumber() { return number; }
        public void setNumber(String number) { this.number = number; }
        public String getRealname() { return realname; }
        public void setRealname(String realname) { this.realname = realname; }
        public String getPurpose() { return purpose; }
        public void setPurpose(String purpose) { this.purpose = purpose; }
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
        public String getOpt_province() { return opt_province; }
        public void setOpt_province(String opt_province) { this.opt_province = opt_province; }
        public String getOpt_city() { return opt_city; }
        public void setOpt_city(String opt_city) { this.opt_city = opt_city; }
        public String getOpt_county() { return opt_county; }
        public void setOpt_county(String opt_county) { this.opt_county = opt_county; }
        public String getOpt_education() { return opt_education; }
        public void setOpt_education(String opt_education) { this.opt_education = opt_education; }
        public String getOpt_residence() { return opt_residence; }
        public void setOpt_residence(String opt_residence) { this.opt_residence = opt_residence; }
        public String getOpt_purpose() { return opt_purpose; }
        public void setOpt_purpose(String opt_purpose) { this.opt_purpose = opt_purpose; }
    }
}
