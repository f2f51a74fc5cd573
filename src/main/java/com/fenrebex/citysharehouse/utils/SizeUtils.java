/*
 * Scales pixel sizes from a 720-wide design to the screen width and writes them into a view's
 * layout params.
 */
package com.fenrebex.citysharehouse.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

/**
 * 按设计稿（宽 720 px）换算尺寸
 */
public class SizeUtils {
    private static final float DESIGN_WIDTH = 720f;
    private final DisplayMetrics metrics;

    public SizeUtils(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    public int screenWidth() {
        return metrics.widthPixels;
    }

    private int scale(int designPx) {
        // Example: on a 1080-pixel-wide screen, 100 becomes 100*1080/720 = 150; fractions are
        // truncated.
        return (int) (designPx * metrics.widthPixels / DESIGN_WIDTH);
    }

    public void setLayoutSize(View view, int width, int height) {
        // The view must already have layout params, because a view without them returns null here.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = scale(width);
        lp.height = scale(height);
        view.setLayoutParams(lp);
    }

    public void setLayoutSizeHeight(View view, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = scale(height);
        view.setLayoutParams(lp);
    }

    public void setLayoutSizeWidht(View view, int width) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = scale(width);
        view.setLayoutParams(lp);
    }
}
