/*
 * Formats and compares times with Locale.CHINA in the default time zone, making a new
 * SimpleDateFormat on each call. Parse failures give null, 0 or an empty string instead of
 * throwing.
 */
package com.fenrebex.citysharehouse.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具：时间为 "yyyy-MM-dd HH:mm:ss"，日期为 "yyyy-MM-dd"，时间戳为秒
 */
public class TimeUtil {
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE = "yyyy-MM-dd";

    public static String getNowTime() {
        return new SimpleDateFormat(TIME, Locale.CHINA).format(new Date());
    }

    /**
     * 当前时间戳（秒）
     */
    public static long getNowTimeSD() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 时间戳（秒）转成时间
     */
    public static String getDateToString(long seconds) {
        // Seconds are multiplied by 1000 because Date takes milliseconds.
        return new SimpleDateFormat(TIME, Locale.CHINA).format(new Date(seconds * 1000));
    }

    /**
     * end 减 now 的毫秒数；时间格式不对时为 null
     */
    public static Long getTimeDifferenceMSecond(String now, String end) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(TIME, Locale.CHINA);
            // Negative when end is earlier. For example, 10:00:00 to 10:01:30 on the same day
            // gives 90000.
            return format.parse(end).getTime() - format.parse(now).getTime();
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 比较两个日期：date1 晚于 date2 为 1，早于为 -1，同一天或格式不对为 0
     */
    public static int compare_date(String date1, String date2) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(DATE, Locale.CHINA);
            long d1 = format.parse(date1).getTime();
            long d2 = format.parse(date2).getTime();
            // Only the day counts, since both strings parse to midnight of their date.
            return d1 > d2 ? 1 : d1 < d2 ? -1 : 0;
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 两个日期相差的天数，如 "2天"
     */
    public static String getTimeDifference(String start, String end) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(DATE, Locale.CHINA);
            // Integer division drops partial days; an end two days before start gives "-2天".
            long days = (format.parse(end).getTime() - format.parse(start).getTime()) / (24 * 60 * 60 * 1000L);
            return days + "天";
        } catch (ParseException e) {
            return "";
        }
    }
}
