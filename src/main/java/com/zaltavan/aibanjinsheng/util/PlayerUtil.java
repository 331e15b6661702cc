/*
 * Wraps one MediaPlayer that playUrl replaces on each call: the old player is released, and the
 * new one prepares the URL asynchronously. This object is registered as the prepared and
 * completion listener, so it starts playback once prepared and forwards both events to the
 * optional MediaPlayerListener. pause, play and stop act on the current player and do nothing when
 * there is none.
 */
package com.zaltavan.aibanjinsheng.util;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one audio URL at a time.
 */
public class PlayerUtil implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    public interface MediaPlayerListener {
        void onPrepared();

        void onCompletion();
    }

    private MediaPlayer mediaPlayer;
    private MediaPlayerListener listener;

    public void setListener(MediaPlayerListener listener) {
        this.listener = listener;
    }

    /**
     * Stops what is playing, then prepares the URL and starts it once prepared.
     */
    public void playUrl(String url) {
        // Releasing first keeps a single player alive; without it a second URL would play over the
        // first.
        stop();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        try {
            mediaPlayer.setDataSource(url);
            // Preparation is asynchronous, so playback starts in onPrepared; an IOException from
            // setDataSource is only logged.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            MyLog.e("playUrl", e);
        }
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void play() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            // A released player cannot be reused, so the field is cleared and the next playUrl
            // builds a new one.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        if (listener != null) listener.onPrepared();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (listener != null) listener.onCompletion();
    }
}
