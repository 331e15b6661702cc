/*
 * Carries one UploadQueueModel given at construction; with no setter, the class itself never
 * replaces that reference afterwards.
 */
package com.zaltavan.aibanjinsheng.service;

import com.zaltavan.aibanjinsheng.db.UploadQueueModel;

/**
 * 上传队列
 */
public class UploadQueueEvent {
    public UploadQueueEvent(UploadQueueModel queue) {
        this.queue = queue;
    }

    private UploadQueueModel queue;

    public UploadQueueModel getQueue() {
        return queue;
    }

}
