/*
 * Gson fills the underscored fields from same-named JSON keys, and the getters expose them in
 * camel case.
 */
package com.zaltavan.aibanjinsheng.http.api;

/**
 * OAuth token answer (no envelope).
 */
public class TokenModel {
    private String access_token;
    private String refresh_token;

    public String getAccessToken() { return access_token; }
    public String getRefreshToken() { return refresh_token; }
}
