package com.zaltavan.aibanjinsheng.model.response;

/**
 * Upload answer; carries message instead of msg.
 */
public class UpdateImagesResponse extends EmptyModel {
    /**
     * Both fields stay null when the answer omits them. message is read only from the message key,
     * not from msg.
     */
    private String path;
    private String message;

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
}
