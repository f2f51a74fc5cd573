/*
 * Resets the saved check-in start and stop to the Integer -1 in the reserv file. Building the
 * SPUtils here also sets the context that its static get needs.
 */
package com.fenrebex.citysharehouse.utils;

import android.app.Activity;

/**
 * 入住时间选择：选择前清掉之前选的开始、结束日（存于 "reserv"，-1 表示未选）
 */
public class TimeChoseUtil {
    private static final TimeChoseUtil instance = new TimeChoseUtil();

    public static TimeChoseUtil getInstance() {
        return instance;
    }

    public void initHotelTime(Activity activity) {
        SPUtils spUtils = new SPUtils(activity);
        spUtils.put("reserv", "start", -1);
        spUtils.put("reserv", "stop", -1);
    }
}
