/*
 * Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout), which no registry serves:
 * only the members the app calls. A frame around the list: a downward drag starts a refresh, an
 * upward drag at the end of the list starts a load more, each reported to the listener until the
 * app calls finishRefreshing / finishLoadmore.
 */
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {
    private RefreshListenerAdapter listener;
    private View headerView, bottomView;
    private boolean enableLoadmore = true, refreshing, loadingMore;
    private float downY;
    private final int touchSlop;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeaderView(IHeaderView header) {
        headerView = replace(headerView, header.getView(), 0);
    }

    public void setBottomView(IBottomView bottom) {
        bottomView = replace(bottomView, bottom.getView(), -1);
    }

    private View replace(View old, View v, int index) {
        if (old != null) removeView(old);
        v.setVisibility(GONE);
        addView(v, index, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                index == 0 ? android.view.Gravity.TOP : android.view.Gravity.BOTTOM));
        return v;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void startRefresh() {
        if (refreshing || listener == null) return;
        refreshing = true;
        show(headerView, true);
        listener.onRefresh(this);
    }

    public void startLoadMore() {
        if (loadingMore || !enableLoadmore || listener == null) return;
        loadingMore = true;
        show(bottomView, true);
        listener.onLoadMore(this);
    }

    public void finishRefreshing() {
        refreshing = false;
        show(headerView, false);
        if (listener != null) listener.onFinishRefresh();
    }

    public void finishLoadmore() {
        loadingMore = false;
        show(bottomView, false);
        if (listener != null) listener.onFinishLoadMore();
    }

    private void show(View v, boolean shown) {
        if (v != null) v.setVisibility(shown ? VISIBLE : GONE);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v != headerView && v != bottomView) return v;
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            View c = content();
            if (dy > touchSlop && (c == null || !c.canScrollVertically(-1))) return true;
            if (dy < -touchSlop && (c == null || !c.canScrollVertically(1))) return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return true;
        }
        if (ev.getAction() == MotionEvent.ACTION_MOVE && listener != null) {
            float dy = ev.getY() - downY;
            if (dy > 0) listener.onPullingDown(this, dy / Math.max(1, getHeight()));
            else listener.onPullingUp(this, -dy / Math.max(1, getHeight()));
        }
        // Any release past the touch slop starts a refresh or a load more here, and the header and
        // footer are only switched between gone and visible, whereas TwinklingRefreshLayout drags
        // them out with the finger and animates them back.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop) startRefresh();
            else if (dy < -touchSlop) startLoadMore();
        }
        return true;
    }
}
