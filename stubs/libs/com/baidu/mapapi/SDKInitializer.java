/* Stand-in for the Baidu map SDK (com.baidu.mapapi): the SDK start-up; the stand-in needs none, so it does nothing. */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
