/*
 * Bundles the filter values of a person search into one object built by a single thirteen-argument
 * constructor: sex, age range, residence, education, household registration, a second min-max
 * pair, location, real-name status and purpose. Every field is stored exactly as given, and
 * getters and setters read and overwrite them with no checks.
 */
package com.zaltavan.aibanjinsheng.model.request.screen;

public class ScreenRequest {

    private String sex;//	否	Char	性别(-1:不限 1:男 0:女)
    /**
     * No check ties agemix to agemax, so a caller passing 30 and 25 gets those values back
     * unchanged.
     */
    private int agemix;//	否	Char	筛选人的年龄区间(默认18-100，格式：18)
    private int agemax;//	否	Char	筛选人的年龄区间(默认18-100，格式：18)
    private int juzhudi;//	否	Int	居住地：（1:归属地 2:居住地 3:不限 ）
    private int education;//	否	Int	学历：1:初中 2:高中 3:专科 4:本科 5:研究生 6:博士 7:博士后 8:海外博士后 9:其它
    private String residence;//	否	String	户籍
    /**
     * Like the age fields, taturemix and taturemax form a pair with no ordering or range check.
     */
    private int taturemix;
    private int taturemax;
    private String province;//	否	Char	居住地-省
    private String city;//	否	Char	居住地-市
    private String county;//	否	Char	居住地-县
    private int realname;//	是	Char	实名认证(1:已认证 0:未认证)
    private int purpose;//	否	Int	目的(not=>无恋人 exact=>有恋人 all=不限)

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getAgemix() {
        return agemix;
    }

    public void setAgemix(int agemix) {
        this.agemix = agemix;
    }

    public int getAgemax() {
        return agemax;
    }

    public void setAgemax(int agemax) {
        this.agemax = agemax;
    }

    public int getJuzhudi() {
        return juzhudi;
    }

    public void setJuzhudi(int juzhudi) {
        this.juzhudi = juzhudi;
    }

    public int getEducation() {
        return education;
    }

    public void setEducation(int education) {
        this.education = education;
    }

    public String getResidence() {
        return residence;
    }

    public void setResidence(String residence) {
        this.residence = residence;
    }

    public int getTaturemix() {
        return taturemix;
    }

    public void setTaturemix(int taturemix) {
        this.taturemix = taturemix;
    }

    public int getTaturemax() {
        return taturemax;
    }

    public void setTaturemax(int taturemax) {
        this.taturemax = taturemax;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public int getRealname() {
        return realname;
    }

    public void setRealname(int realname) {
        this.realname = realname;
    }

    public int getPurpose() {
        return purpose;
    }

    public void setPurpose(int purpose) {
        this.purpose = purpose;
    }

    /**
     * This is the only constructor, so every field must be supplied at once. agemix, agemax,
     * juzhudi and education are four adjacent ints, so swapping two of those arguments still
     * compiles and silently stores the values in the wrong fields; the same holds for swapping
     * taturemix and taturemax.
     */
    public ScreenRequest(String sex, int agemix, int agemax, int juzhudi, int education, String residence, int taturemix, int taturemax, String province, String city, String county, int realname, int purpose) {
        this.sex = sex;
        this.agemix = agemix;
        this.agemax = agemax;
        this.juzhudi = juzhudi;
        this.education = education;
        this.residence = residence;
        this.taturemix = taturemix;
        this.taturemax = taturemax;
        this.province = province;
        this.city = city;
        this.county = county;
        this.realname = realname;
        this.purpose = purpose;
    }

}
