package com.zaltavan.aibanjinsheng.service;

/**
 * 文件上传进度监听
 */
public class UploadProgressEvent {
}
