/*
 * Gathers the app's error codes as named int constants, giving callers one place to compare
 * failure codes against.
 */
package com.zaltavan.aibanjinsheng.http.api;

/**
 * 错误code
 */

public class ErrorCode {
    public static final int ERROR_MESSAGE = 400;
    public static final int SERVICE_ERROR = 500;
    public static final int NET_ERROR = 501;
    public static final int TIMEOUT_ERROR = 600;
    public static final int OTHER_ERROR = 1000;
    public static final int TOKEN_INVALID = 401;
    public static final int TOKEN_LOGOUT = 402;
}
