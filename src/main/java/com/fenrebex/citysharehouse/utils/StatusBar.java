/*
 * Sets the status bar colour from a colour resource on API 21 and later; older versions are left
 * unchanged.
 */
package com.fenrebex.citysharehouse.utils;

import android.app.Activity;
import android.os.Build;

/**
 * 状态栏背景色
 */
public class StatusBar {
    public static void setBackgroundResource(Activity activity, int colorRes) {
        if (Build.VERSION.SDK_INT >= 21) {
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorRes));
        }
    }
}
