/*
 * A horizontal scroll row whose overflow holds a delete button. On release the row snaps fully
 * open or shut. It reports each touch and each opening to a listener.
 */
package com.fenrebex.citysharehouse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.fenrebex.citysharehouse.R;

/**
 * 左滑露出删除按钮（R.id.tv_delete）的列表项；滑过按钮一半宽度即展开
 */
public class SlidingButtonView extends HorizontalScrollView {
    private IonSlidingButtonListener listener;

    public SlidingButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Hides the scroll bar and the edge glow, so the row looks like a plain list item.
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setSlidingButtonListener(IonSlidingButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Down and move still reach the base class, so the finger scrolls the row; the listener
        // hears about each event first.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (listener != null) {
                    listener.onDownOrMove(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A tv_delete view must exist inside this row, and its width is the full open
                // distance. E.g. with width 200, releasing at scrollX 100 opens the row and
                // releasing at 99 closes it.
                int width = findViewById(R.id.tv_delete).getWidth();
                if (getScrollX() >= width / 2) {
                    smoothScrollTo(width, 0);
                    if (listener != null) {
                        listener.onMenuIsOpen(this);
                    }
                } else {
                    smoothScrollTo(0, 0);
                }
                // Consumes up and cancel without passing them on, so the base class's fling never
                // runs over the snap.
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Closing never notifies the listener; only opening calls onMenuIsOpen.
     */
    public void closeMenu() {
        smoothScrollTo(0, 0);
    }

    public interface IonSlidingButtonListener {
        void onMenuIsOpen(View view);

        void onDownOrMove(SlidingButtonView slidingButtonView);
    }
}
