/*
 * Stand-in for NiceVideoPlayer (com.xiao.nicevideoplayer), which no registry serves: the controller
 * view over the player: a cover image the app loads, a top bar with the title (tapping it goes to
 * the app's OnClickListener) and the length as mm:ss. startPlay() starts its player.
 */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

public class TxVideoPlayerController extends FrameLayout {
    NiceVideoPlayer player;
    private final ImageView cover;
    private final TextView title, length;
    private OnClickListener listener;

    public interface OnClickListener {
        void onClick();
    }

    public TxVideoPlayerController(Context context) {
        super(context);
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setPadding(24, 24, 24, 24);
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onClick();
            }
        });
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        length = new TextView(context);
        length.setTextColor(Color.WHITE);
        length.setPadding(24, 24, 24, 24);
        addView(length, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public void setTitle(String text) {
        title.setText("\u2039 " + (text == null ? "" : text));
    }

    public void setLenght(long millis) {
        long s = millis / 1000;
        // Minutes are not split into hours here: 3725000 ms gives 62:05, where NiceVideoPlayer
        // shows 01:02:05.
        length.setText(String.format(Locale.US, "%02d:%02d", s / 60, s % 60));
    }

    public ImageView imageView() {
        return cover;
    }

    public void startPlay() {
        if (player != null) player.start();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }
}
