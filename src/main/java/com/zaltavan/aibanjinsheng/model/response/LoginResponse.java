/*
 * Login result that adds one data object to EmptyModel's fields. The object holds a token, a
 * refresh_token, the numeric uid and a password string.
 */
package com.zaltavan.aibanjinsheng.model.response;

public class LoginResponse extends EmptyModel {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        private String token;
        private String refresh_token;
        /**
         * uid is an int, so it reads 0 until something sets it.
         */
        private int uid;
        private String password;

        public String getToken() { return token; }
        public void setToken(String token) { this.token = token; }
        public String getRefresh_token() { return refresh_token; }
        public void setRefresh_token(String refresh_token) { this.refresh_token = refresh_token; }
        public int getUid() { return uid; }
        public void setUid(int uid) { this.uid = uid; }
        public String getPassword() { return password; }
        public void setPassword(String password) { this.password = password; }
    }
}
