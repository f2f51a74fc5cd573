/*
 * Stand-in for RecyclerViewBanner (com.loonggg.rvbanner), which no registry serves: a horizontal
 * RecyclerView that snaps to one image page per data item and turns the pages every few seconds.
 * Each page's AppCompatImageView is handed to the app's OnSwitchRvBannerListener with its index,
 * which loads the image into it.
 */
package com.loonggg.rvbanner.lib;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class RecyclerViewBanner extends RecyclerView {
    private static final long DELAY = 3000;
    private final LinearLayoutManager manager;
    private OnSwitchRvBannerListener listener;
    private int count;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (count > 1) smoothScrollToPosition((manager.findFirstVisibleItemPosition() + 1) % count);
            postDelayed(this, DELAY);
        }
    };

    public interface OnSwitchRvBannerListener {
        void switchBanner(int index, AppCompatImageView imageBanner);
    }

    public RecyclerViewBanner(Context context) {
        this(context, null);
    }

    public RecyclerViewBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(manager);
        new PagerSnapHelper().attachToRecyclerView(this);
    }

    public void setRvBannerData(List<?> data) {
        count = data.size();
        setAdapter(new Pages());
        removeCallbacks(turn);
        postDelayed(turn, DELAY);
    }

    public void setOnSwitchRvBannerListener(OnSwitchRvBannerListener listener) {
        this.listener = listener;
        if (getAdapter() != null) getAdapter().notifyDataSetChanged();
    }

    private class Pages extends Adapter<ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            AppCompatImageView view = new AppCompatImageView(parent.getContext());
            view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (listener != null) listener.switchBanner(position, (AppCompatImageView) holder.itemView);
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
