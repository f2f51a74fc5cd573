/*
 * Colours the status bar and, on API 23 and up, ORs in dark icons while keeping the flags already
 * set. Below 23 only the colour changes, and below 21 nothing does.
 */
package com.fenrebex.citysharehouse.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 浅色状态栏：深色图标，给定的背景色
 */
public class StatusSize {
    public static void setStatusBarLightMode(Activity activity, int colorRes) {
        StatusBar.setBackgroundResource(activity, colorRes);
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
