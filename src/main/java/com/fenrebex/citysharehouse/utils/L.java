/*
 * Logs at error or verbose level, under a fixed tag unless one is given; a null message is logged
 * as the text null.
 */
package com.fenrebex.citysharehouse.utils;

import android.util.Log;

/**
 * 日志
 */
public class L {
    private static final String TAG = "citysharehouse";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }
}
