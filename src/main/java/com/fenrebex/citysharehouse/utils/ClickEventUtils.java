/*
 * Reports whether a touch lands strictly inside an EditText's rectangle in the window; any other
 * view gives false. Example: at (100, 200) with size 300×80, x must be in (100, 400) and y in
 * (200, 280), edges excluded.
 */
package com.fenrebex.citysharehouse.utils;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * 判断触摸点是否落在输入框内
 */
public class ClickEventUtils {
    public static boolean isClickEditText(View view, MotionEvent event) {
        if (!(view instanceof EditText)) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationInWindow(location);
        float x = event.getX(), y = event.getY();
        return x > location[0] && x < location[0] + view.getWidth()
                && y > location[1] && y < location[1] + view.getHeight();
    }
}
