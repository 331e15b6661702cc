/*
 * greenDAO entity for one file in an upload queue, stored in UPLOAD_FILE_MODEL. queueId ties the
 * file to a queue row and is the value the queue's fileList query matches.
 */
package com.zaltavan.aibanjinsheng.db;

/**
 * One file of an upload queue: status 0 pending, 1 running, 2 done, 3 failed.
 */
public class UploadFileModel {

    private Long id;
    /**
     * Nullable id of the owning queue row.
     */
    private Long queueId;
    private String url;
    /**
     * Primitive, so it defaults to 0 and its column is NOT NULL.
     */
    private long size;
    private String type;
    private String mediaType;
    private String data;
    /**
     * Primitive like size, so a new object starts at 0.
     */
    private int status;

    /**
     * Parameter order matches columns 0 to 7 as read by UploadFileModelDao.readEntity.
     */
    public UploadFileModel(Long id, Long queueId, String url, long size, String type, String mediaType, String data, int status) {
        this.id = id;
        this.queueId = queueId;
        this.url = url;
        this.size = size;
        this.type = type;
        this.mediaType = mediaType;
        this.data = data;
        this.status = status;
    }

    public UploadFileModel() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getQueueId() {
        return this.queueId;
    }

    public void setQueueId(Long queueId) {
        this.queueId = queueId;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getSize() {
        return this.size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMediaType() {
        return this.mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getData() {
        return this.data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
