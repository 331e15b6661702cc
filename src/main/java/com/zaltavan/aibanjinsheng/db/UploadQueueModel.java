package com.zaltavan.aibanjinsheng.db;

import org.greenrobot.greendao.DaoException;

import java.util.List;

/**
 * One upload queue: status 0 pending, 1 running, 2 done or cancelled, 3 failed.
 */
public class UploadQueueModel {

    /**
     * Null until the row is inserted; the DAO then writes the generated row id back here.
     */
    private Long id;
    private String title;
    private int status;
    private long totalSize;
    private long uploadSize;

    /** Files of this queue (UploadFileModel.queueId), loaded on first access. */
    private List<UploadFileModel> fileList;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    public UploadQueueModel(Long id, String title, int status, long totalSize, long uploadSize) {
        this.id = id;
        this.title = title;
        this.status = status;
        this.totalSize = totalSize;
        this.uploadSize = uploadSize;
    }

    public UploadQueueModel() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTotalSize() {
        return this.totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getUploadSize() {
        return this.uploadSize;
    }

    public void setUploadSize(long uploadSize) {
        this.uploadSize = uploadSize;
    }

    /**
     * To-many relationship, resolved on first access (and after calling resetFileList()).
     */
    public List<UploadFileModel> getFileList() {
        // Double-checked load: the query runs outside the lock, so two threads may both query, but
        // only the first result is stored and both return it.
        if (fileList == null) {
            // Throws rather than returning an empty list when the model was built with new and
            // never loaded or inserted through the DAO.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<UploadFileModel> fileListNew = daoSession.getUploadFileModelDao()._queryUploadQueueModel_FileList(id);
            synchronized (this) {
                if (fileList == null) {
                    fileList = fileListNew;
                }
            }
        }
        return fileList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetFileList() {
        // Synchronized so a reset cannot interleave with the assignment inside getFileList's lock.
        fileList = null;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

}
