/*
 * initData seeks to the stored position before start, and onPause writes getCurrentPosition back.
 * These two lifecycle methods share the stored value as whole-millisecond text.
 */
package com.fenrebex.citysharehouse.module.check;

import android.net.Uri;
import android.widget.MediaController;
import android.widget.VideoView;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;

/**
 * 房源视频：播放 extra videoUrl。播放位置记在 SP "time"/"time"（毫秒），打开前由调用方清零，离开时保存，回来接着播。
 */
public class VideoPlayActivity extends BaseToolbarActivity {
    private VideoView videoView;

    @Override
    protected int getContentView() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void initData() {
        initToobar("视频");
        videoView = (VideoView) findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("videoUrl")));
        // The stored String must be a whole number, or parseInt throws; "12500" seeks to 12.5
        // seconds.
        videoView.seekTo(Integer.parseInt((String) spUtils.get("time", "time", "0")));
        videoView.start();
    }

    @Override
    protected void onPause() {
        // Saved before super.onPause, while the player still reports its position.
        spUtils.put("time", "time", videoView.getCurrentPosition() + "");
        super.onPause();
    }
}
