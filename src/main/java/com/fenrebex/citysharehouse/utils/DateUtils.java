/*
 * Converts between Date objects, millisecond or second timestamps and formatted strings, and
 * computes day and minute gaps between timestamp strings. Each method builds a fresh
 * SimpleDateFormat or Calendar per call, so no formatter state is shared between calls. Methods
 * differ on failure: some let the exception out, some print it and return null, and getTimeday
 * ends in a NumberFormatException. All work in the device's default time zone except StringData,
 * which fixes GMT+8.
 */
package com.fenrebex.citysharehouse.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 此类是处理日期时间和字符串相互转换的工具类
 *
 */
public final class DateUtils {

    /**
     * 新闻条目时间格式：时:分 月日 年
     */
    public static final String NEWS_ITEM_DATE_FORMAT = "HH:mm M月d日 yyyy";
    /**
     * Same pattern as hhmmss below; both use 24-hour HH.
     */
    public static final String HHmmss="HH:mm:ss";


    /**
     * 数据库存储时间格式
     */
    public static final String DB_DATA_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * 本地化日期时间格式：年月日 时:分:秒
     */
    public static final String LOCALE_DATE_FORMAT = "yyyy年M月d日 HH:mm:ss";
    /**
     * Despite the lowercase name, HH gives hours 0-23.
     */
    public static final String hhmmss = "HH:mm:ss";
    /**
     * The day part is dd, day of month, despite the DD in the name; in SimpleDateFormat a capital
     * D would mean day of year.
     */
    public static final String yyyyMMDD = "yyyy-MM-dd";
    /**
     * Identical to DB_DATA_FORMAT.
     */
    public static final String yyyyMMddHHmmss = "yyyy-MM-dd HH:mm:ss";

    /**
     * Nothing is caught here, unlike formatDate. An invalid pattern throws
     * IllegalArgumentException from the SimpleDateFormat constructor.
     */
    public static String dateToString(Date date, String type) throws Exception{
        SimpleDateFormat formatter = new SimpleDateFormat(type);
        return formatter.format(date);
    }

    /**
     * 字符串转日期
     */
    public static Date stringToDate(String str,String pattern) throws Exception{
        Date date = null;
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        // ParseException propagates. The default lenient parser rolls out-of-range fields over, so
        // month 13 becomes January of the next year. Text after a successful match is ignored.
        date = formatter.parse(str);
        return date;
    }


    public static String  getTime(String user_time) {
        String re_time = null;
        // The day defaults to the 1st and the time to midnight, so the result is the first instant
        // of that month in the default zone, as a string of epoch milliseconds.
        SimpleDateFormat sdf = new SimpleDateFormat( "yyyy年MM月");
        Date d;
        try {
            d = sdf.parse(user_time);
            long l = d.getTime();
          re_time=String.valueOf(l);
        } catch (ParseException e) {
            // After printing the trace, re_time stays null and null is returned.
            e.printStackTrace();
        }
        return re_time;
    }

    public static long  getTimeday(String user_time) {
        String re_time = null;
        // Parses to midnight of the given day in the default zone.
        SimpleDateFormat sdf = new SimpleDateFormat( "yyyy年MM月dd日");
        Date d;
        try {
            d = sdf.parse(user_time);
            long l = d.getTime();
            re_time=String.valueOf(l);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If parsing failed, re_time is still null and Long.parseLong throws
        // NumberFormatException.
        return Long.parseLong(re_time);
    }

    /**
     * 将一个Date对象转换成String
     */
    public static String formatDate(Date date, String type) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(type);
            return formatter.format(date);
        } catch (Exception ex) {
            // Any exception, including one from an invalid pattern, becomes a null return, so
            // callers must handle null.
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * 将一个毫秒时间戳转换成String
     */
    public static String formatDate(long date, String type) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(type);
            // Expects milliseconds; the private translateDate below works in seconds.
            return formatter.format(new Date(date));
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }


    public static Date parseDate(String str, String parse) {
        Date date = null;
        // The constructor sits outside the try, so an invalid pattern still throws; only
        // ParseException is turned into a null result.
        SimpleDateFormat formatter = new SimpleDateFormat(parse);
        try {
            date = formatter.parse(str);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return date;
    }


    public static int getYear(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.YEAR);
    }


    public static int getMonth(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar.MONTH is zero-based, hence +1 so January is 1.
        return cal.get(Calendar.MONTH) + 1;
    }


    public static int getDay(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar.DATE is the day of month, 1 to 31.
        return cal.get(Calendar.DATE);
    }


    /**
     * Takes milliseconds; a null argument throws NullPointerException on unboxing.
     */
    public static String translateDate(Long timestamp) {
        Calendar cal = Calendar.getInstance();
        Calendar target = Calendar.getInstance();

        // 今天 0点
        target.set(Calendar.YEAR, cal.get(Calendar.YEAR));
        target.set(Calendar.MONTH, cal.get(Calendar.MONTH));
        target.set(Calendar.DATE, cal.get(Calendar.DATE));
        target.set(Calendar.HOUR_OF_DAY, 0);
        target.set(Calendar.MINUTE, 0);
        target.set(Calendar.SECOND, 0);

        // The start of today in the default zone, used as the anchor for every range below.
        long today = target.getTimeInMillis();

        // One day is 24*3600*1000 = 86,400,000 ms and two days 172,800,000; both fit in an int, so
        // the int products do not overflow before widening.
        if ((timestamp >= today) && timestamp < (today + 24 * 3600 * 1000)) {// 今天
            return "今天";
        } else if ((timestamp >= (today - 24 * 3600 * 1000))
                && timestamp < today) {// 昨天
            return "昨天";
        } else if ((timestamp >= (today - 48 * 3600 * 1000))
                && timestamp < (today - 24 * 3600 * 1000)) {// 前天
            return "前天";
        } else if (timestamp > (today + 24 * 3600 * 1000)) {// 将来某一天
            return "将来某一天";
        } else {// 具体日期
            // Reached for anything earlier than the start of the day before yesterday.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            return sdf.format(new Date(timestamp));
        }
    }

    /**
     * 将发布时间（秒级时间戳）转换为相对于给定当前时间的描述
     */
    private String translateDate(long publishTime,long todayTime) {
        // Both arguments are in seconds, so cal is seeded by multiplying by 1000.
        Calendar cal = Calendar.getInstance();
        //当前时间戳
        long currentTime = todayTime;
        //取出当天的时间戳 小时0 分钟0  秒0
        cal.setTimeInMillis(currentTime * 1000);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        //当天的时间戳
        long currentTimeZone = (cal.getTimeInMillis()) / 1000;
        if (publishTime >= currentTimeZone) {
            //跟当前时间比较
            long mistiming = (currentTime - publishTime);
            // The gap in seconds. Anything up to 60, including a negative gap when publishTime is
            // later than todayTime, reads as one minute ago.
            if (mistiming <= 60) { //一分钟之内
                return "1分钟前";
            } else if (mistiming <= 60 * 60) { // 60分钟---> 一小时内
                // Integer division: a gap of 125 s gives 2, so the result is "2分钟前".
                long minute =  mistiming / 60;
                if (minute <= 0) {
                    minute = 1;
                }
                return minute + "分钟前";
            } else {// 一小时到24之间
                String time = new SimpleDateFormat("今天 HH:mm")//
                        .format(new Date(publishTime * 1000L));
                // Strips the hour's leading zero, so "今天 08:05" becomes "今天 8:05"; hours 10 to 23
                // have no " 0" and pass through unchanged.
                if (!TextUtils.isEmpty(time) && time.contains(" 0")) {
                    time = time.replace(" 0", " ");
                    return time;
                }
                return time;
            }
        } else if (publishTime < currentTimeZone && publishTime > currentTimeZone- 24 * 60 * 60) {
            // 大于昨天起始时间
            String time = new SimpleDateFormat("昨天 HH:mm")
                    .format(new Date(publishTime * 1000l));
            if (!TextUtils.isEmpty(time) && time.contains(" 0")) {
                time = time.replace(" 0", " ");
                return time;
            }
            return time;
        } else if (publishTime < currentTimeZone- 24 * 60 * 60 && publishTime > currentTimeZone- 2 * 24 * 60 * 60) {
            //大于前天起始时间
            String time = new SimpleDateFormat("前天 HH:mm")
                    .format(new Date(publishTime * 1000l));
            if (!TextUtils.isEmpty(time) && time.contains(" 0")) {
                time = time.replace(" 0", " ");
                return time;
            }
            return time;
        } else {//昨天结束时间之前
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm")
                    .format(new Date(publishTime * 1000l));
            if (!TextUtils.isEmpty(time) && time.contains(" 0")) {
                time = time.replace(" 0", " ");
                return time;
            }
            return time;
        }
    }


  public static String StringData() {
        String mWay = "0";
        Calendar cd = Calendar.getInstance();
        // The weekday is judged in GMT+8, whatever the device's zone.
        cd.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // Calendar.DAY_OF_WEEK is 1 for Sunday and 7 for Saturday, so exactly those two days give
        // "1".
        mWay = String.valueOf(cd.get(Calendar.DAY_OF_WEEK));
        if ("1".equals(mWay) || "7".equals(mWay)) {
            return "1";//周六日
        } else {
            return "0";//周一到周五
        }
    }

    public static String getCalculateTime(int i) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        Calendar calendar = Calendar.getInstance();
        // Offsets today by i days, negative for the past; month and year roll over as needed.
        calendar.add(Calendar.DAY_OF_MONTH, i);


        // Appends end-of-day text, giving a DB_DATA_FORMAT-shaped string for the last second of
        // that day.
        String data = format.format(calendar.getTime())+" 23:59:59";

        return data;
    }

    public static String getCalculateTimeMonth(int i) {
        // Same offset as getCalculateTime, but returns only month and day.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, i);
        return format.format(calendar.getTime());
    }


    /**
     * 这个计算是按照天数来算入住天数
     */
    public static long getDistanceDays(String sDate1, String sDate2) throws Exception {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = null, d2 = null;
        long diff = 0;
        try {
            d1 = df.parse(sDate1);
            d2 = df.parse(sDate2);
            // Signed: the result is negative when sDate1 is earlier. Division truncates toward
            // zero, so a 47-hour gap gives 1 and a -47-hour gap gives -1.
            diff = (d1.getTime() - d2.getTime()) / (1000 * 60 * 60 * 24);
        } catch (ParseException e) {
            // Rethrows the ParseException unchanged; the declared Exception covers it.
            throw e;
        }
        return diff;
    }

    /**
     * 这个计算是按照天数来处理时间中间差
     */
    public static long getDistancezDays(String sDate1, String sDate2) throws Exception {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = null, d2 = null;
        long diff = 0;
        try {
            d1 = df.parse(sDate1);
            d2 = df.parse(sDate2);
            long time = 0;
            // Takes the absolute gap, so the argument order does not matter here.
            if (d1.getTime() < d2.getTime()) {
                time = d2.getTime() - d1.getTime();
            } else {
                time = d1.getTime() - d2.getTime();
            }
            diff = time / (60 * 60 * 1000 * 24);
        } catch (ParseException e) {
            throw e;
        }
        return diff;
    }

    public static long getDistanceMinutes(String sDate1, String sDate2) throws Exception {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = null, d2 = null;
        long diff = 0;
        try {
            d1 = df.parse(sDate1);
            d2 = df.parse(sDate2);
            // Signed whole minutes, truncated: a 90-second gap gives 1.
            diff = (d1.getTime() - d2.getTime()) / (1000 * 60);
        } catch (ParseException e) {
            throw e;
        }
        return diff;
    }

}
