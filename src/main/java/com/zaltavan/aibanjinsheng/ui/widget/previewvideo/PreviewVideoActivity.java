package com.zaltavan.aibanjinsheng.ui.widget.previewvideo;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.zaltavan.aibanjinsheng.R;
import com.zaltavan.aibanjinsheng.ui.BaseActivity;

/**
 * 视频预览: plays "video_url" with the system player controls.
 */
public class PreviewVideoActivity extends BaseActivity {

    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoView = findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        // The "video_url" extra must be set.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("video_url")));
        // VideoView starts playing once the video is prepared, so start can come right after
        // setVideoURI.
        videoView.start();
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_preview_video;
    }

    @Override
    protected void onDestroy() {
        // Stops and releases the player before the activity is torn down.
        videoView.stopPlayback();
        super.onDestroy();
    }
}
