/*
 * Plays a stream in a VideoView: the title is built from the phone extra, the URI comes from
 * videoPath, playback starts as soon as initData runs, and onDestroy stops it. Seek controls are
 * attached only when media_type is not livestream.
 */
package com.fenrebex.citysharehouse.module.zhibo;

import android.net.Uri;
import android.widget.MediaController;
import android.widget.VideoView;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;

/**
 * 直播播放：extras videoPath（拉流地址）、media_type（livestream 为直播，不能拖动）、decode_type、phone（主播手机号，作标题）。
 */
public class NEVideoPlayerActivity extends BaseToolbarActivity {
    private VideoView videoView;

    @Override
    protected int getContentView() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void initData() {
        initToobar("主播 " + getIntent().getStringExtra("phone"));
        videoView = (VideoView) findViewById(R.id.video_view);
        // Calling equals on the literal means a missing media_type does not throw; such an intent
        // gets seek controls.
        if (!"livestream".equals(getIntent().getStringExtra("media_type"))) {
            videoView.setMediaController(new MediaController(this));
        }
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("videoPath")));
        videoView.start();
    }

    @Override
    protected void onDestroy() {
        videoView.stopPlayback();
        super.onDestroy();
    }
}
