/*
 * Item decoration that reserves a gap after each child and paints it in one solid colour.
 * getItemOffsets makes the space, onDraw fills it under the items, and both branch on the same
 * orientation field, so the painted rectangles line up with the reserved gaps.
 */
package com.fenrebex.citysharehouse.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线：每项之后留 height 像素，用颜色资源 colorRes 画出
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final int orientation, height;
    private final Paint paint = new Paint();

    public RecycleViewDivider(Context context, int orientation, int height, int colorRes) {
        this.orientation = orientation;
        this.height = height;
        paint.setColor(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void getItemOffsets(android.graphics.Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only VERTICAL puts the gap below an item; any other orientation value puts it to the
        // right.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, height);
        } else {
            outRect.set(0, 0, height, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are drawn. Each rectangle starts at the child's edge, is height
        // pixels deep and spans the list's padded cross axis, exactly covering the offset reserved
        // above.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + height, paint);
            } else {
                c.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + height, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
