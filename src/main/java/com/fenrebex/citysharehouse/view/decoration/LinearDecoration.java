/*
 * Row spacer for vertical lists whose gap size and painting can be changed after construction.
 * getItemOffsets reserves height pixels under each child, and onDraw fills that gap in light grey
 * unless drawing is turned off.
 */
package com.fenrebex.citysharehouse.view.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 竖直列表的行间隔：每行下方留 height 像素，draw 为 true 时画成分隔线
 */
public class LinearDecoration extends RecyclerView.ItemDecoration {
    /**
     * Defaults are a one-pixel gap that is painted.
     */
    private int height = 1;
    private boolean draw = true;
    private final Paint paint = new Paint();

    public LinearDecoration(Context context) {
        paint.setColor(0xFFE5E5E5);
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setDraw(boolean draw) {
        this.draw = draw;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // With drawing off, the gap is still reserved and only left unpainted.
        if (!draw) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Covers the reserved gap under each attached child, within the list's horizontal
            // padding.
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + height, paint);
        }
    }
}
