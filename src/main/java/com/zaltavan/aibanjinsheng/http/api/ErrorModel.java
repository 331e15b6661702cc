package com.zaltavan.aibanjinsheng.http.api;

/**
 * Body of an HTTP 400 answer.
 */
public class ErrorModel {
    /**
     * Gson leaves this null when the body has no message field.
     */
    private String message;

    public String getMessage() { return message; }
}
