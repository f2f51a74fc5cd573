/*
 * Stand-in for NiceVideoPlayer (com.xiao.nicevideoplayer), which no registry serves: a player view
 * that decodes nothing. It holds the url, player type and controller (shown inside it, cover image
 * included) and goes from idle to playing on start() and back on release().
 */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {
    static final int STATE_IDLE = 0, STATE_PLAYING = 1;
    int state = STATE_IDLE;
    private String url;
    private int playerType;
    private TxVideoPlayerController controller;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
    }

    public void setController(TxVideoPlayerController controller) {
        removeView(this.controller);
        this.controller = controller;
        controller.player = this;
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void start() {
        if (state != STATE_IDLE || url == null) return;
        NiceVideoPlayerManager.instance().current = this;
        state = STATE_PLAYING;
    }

    public void release() {
        state = STATE_IDLE;
    }
}
