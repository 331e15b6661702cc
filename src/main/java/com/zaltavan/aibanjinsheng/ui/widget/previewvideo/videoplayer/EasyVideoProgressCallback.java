package com.zaltavan.aibanjinsheng.ui.widget.previewvideo.videoplayer;

/**
 * 视频进度回调
 */
public interface EasyVideoProgressCallback {

    /**
     * Reports current position and duration of video playback.
     *
     * @param currentPosition The duration which has passed since the video started playing.
     * @param totalDuration   Total duration of the video.
     */
    void onVideoProgressUpdate(int currentPosition, int totalDuration);
}
