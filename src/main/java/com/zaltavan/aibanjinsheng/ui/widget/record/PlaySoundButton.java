/*
 * An image button that plays one audio URL, set through setURL, on a MediaPlayer it builds on the
 * first click and toggles between play and pause icons. Every click first posts a StopSoundEvent
 * with this button's URL on the bus, and each registered button whose URL differs stops and
 * releases its own player in stopOtherSound. That way, buttons with different URLs do not play at
 * the same time. mStatus moves to playing only in the prepared callback and back to prepare in
 * stopPlay. The global record flag in MyApplication is set true whenever playback starts or
 * resumes and false whenever it pauses or stops.
 */
package com.zaltavan.aibanjinsheng.ui.widget.record;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import com.squareup.otto.Subscribe;
import com.ty.eventbus.bus.AndroidBus;
import com.ty.eventbus.bus.BusProvider;
import com.zaltavan.aibanjinsheng.MyApplication;
import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.ui.widget.record.event.StopSoundEvent;
import com.zaltavan.aibanjinsheng.util.MyLog;
import com.zaltavan.aibanjinsheng.util.StringUtils;

import java.net.URLEncoder;

/*****
 * 一个播放录音的按钮
 */
public class PlaySoundButton extends AppCompatImageView {

    /**
     * Holds one of the two STATUS_ values and starts at 0, the int default, which is
     * STATUS_IS_PREPARE_PLAY.
     */
    private int mStatus;
    private static final int STATUS_IS_PREPARE_PLAY = 0;
    private static final int STATUS_IS_PLAYING = 1;
    private String mURL;
    /**
     * The player is null until a click with a non-empty URL builds it, and stopPlay sets it back
     * to null.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Clicks post StopSoundEvent to this bus, and stopOtherSound receives those events from it.
     */
    protected AndroidBus mBus = BusProvider.getInstance();

    public PlaySoundButton(Context context) {
        this(context, null);
    }

    public PlaySoundButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaySoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        mBus.register(this);
        setImageResource(R.mipmap.icon_play);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is posted before the switch, so other buttons stop before this one
                // acts. The event carries this button's URL, so this button's own subscriber
                // ignores it. An empty URL stops nobody.
                mBus.post(new StopSoundEvent(mURL));
                switch (mStatus) {
                    case STATUS_IS_PREPARE_PLAY:
                        // While a player is still preparing, the status is still 0, so a second
                        // click reaches playSound, which skips building because a player already
                        // exists.
                        playSound();
                        break;
                    case STATUS_IS_PLAYING:
                        // The playing status is set only in onPrepared, so the player exists here.
                        // Pause keeps the player and its position, and start resumes from there.
                        if (mMediaPlayer.isPlaying()) {
                            // 暂停播放
                            MyApplication.getInstance().setRecordStatus(false);
                            mMediaPlayer.pause();
                            setImageResource(R.mipmap.icon_play);
                        } else {
                            // 继续播放
                            MyApplication.getInstance().setRecordStatus(true);
                            setImageResource(R.mipmap.icon_pause);
                            mMediaPlayer.start();
                        }
                        break;
                    default:
                        break;
                }
            }
        });

    }

    private void playSound() {
        // With a null or empty URL, only a toast appears and no player is built.
        if (TextUtils.isEmpty(mURL)) {
            Toast.makeText(getContext(), "无法播放", Toast.LENGTH_SHORT).show();
            return;
        }
        // URL 中的中文逐字编码
        String chineseChars = StringUtils.getChinese(mURL);
        // Each character of the string from StringUtils.getChinese is replaced by its URLEncoder
        // escape. replace covers every occurrence, so if a character repeats, later passes find
        // nothing left to replace.
        String[] arr = new String[chineseChars.length()];
        String encodedUrl = mURL;
        for (int i = 0; i < chineseChars.length(); i++) {
            arr[i] = chineseChars.substring(i, i + 1);
            String encodedChar = URLEncoder.encode(arr[i]);
            encodedUrl = encodedUrl.replace(arr[i], encodedChar);
        }
        // A player is built only when none exists, so a player that is paused or still preparing
        // is never replaced here.
        if (null == mMediaPlayer) {
            try {
                mMediaPlayer = new MediaPlayer();
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mMediaPlayer.setDataSource(encodedUrl);
                mMediaPlayer.setLooping(false);

                mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // 直接播放
                        mMediaPlayer.start();
                        setImageResource(R.mipmap.icon_pause);
                        MyApplication.getInstance().setRecordStatus(true);
                        mStatus = STATUS_IS_PLAYING;
                    }
                });
                // On completion the player is released and the status is reset, so the next click
                // builds a fresh player from the current URL.
                mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        stopPlay();
                    }
                });

                // Returning false makes MediaPlayer call the completion listener next, so a failed
                // player is also released through stopPlay.
                mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        MyLog.e("test", "aaaaaaaaa what = " + what + ", extra = " + extra);
                        Toast.makeText(getContext(), "音频播放失败", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                });
                // Prepared in the background, so a remote source does not block the UI thread; the
                // prepared listener starts playback.
                mMediaPlayer.prepareAsync();

            } catch (Exception e) {
                // The failed player is dropped, so the next click builds a fresh one.
                MyLog.e("test", "Exception: " + e);
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        }
    }

    /**
     * Changing the URL leaves any existing player untouched. The new URL takes effect only when
     * the next player is built.
     */
    public void setURL(String url) {
        this.mURL = url;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching stops and releases the player, so a view removed from the screen does not keep
        // playing.
        stopPlay();
        try {
            // Registration happens only in the constructor, so after a detach this view no longer
            // receives StopSoundEvent. Any exception from unregister is swallowed.
            mBus.unregister(this);
        } catch (Exception e) {

        }
        super.onDetachedFromWindow();
    }

    private void stopPlay() {
        // The global record flag is cleared even when no player exists.
        MyApplication.getInstance().setRecordStatus(false);
        if (null != mMediaPlayer) {
            // Only a player that got as far as playing can be stopped.
            if (mStatus == STATUS_IS_PLAYING) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
            // The status and icon are reset only when a player was actually released.
            this.mStatus = STATUS_IS_PREPARE_PLAY;
            setImageResource(R.mipmap.icon_play);
        }
    }

    @Subscribe()
    public void stopOtherSound(StopSoundEvent event){
        // A stop happens only for a non-empty URL that differs from this button's, so buttons that
        // share a URL never stop each other.
        if(!TextUtils.isEmpty(event.getUrl())&&!event.getUrl().equals(mURL)){
            stopPlay();
        }
    }


}
