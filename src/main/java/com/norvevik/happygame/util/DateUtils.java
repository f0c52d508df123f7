/*
 * Utility methods that read the current calendar fields, format and parse dates with
 * SimpleDateFormat, shift or compare date strings, and build display strings such as relative
 * "time ago" labels and clock-style durations. Each method is static and stateless, creating its
 * own Calendar or SimpleDateFormat per call. Parsing helpers catch parse failures and return a
 * fallback (null, 0 or an unchanged result) instead of throwing, so callers must check for it.
 * formatDuration relies on padTwoDigits for zero padding.
 */
package com.norvevik.happygame.util;

import android.content.Context;

import com.norvevik.happygame.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * 时间日期操作类库
 *
 */
public class DateUtils {

    /**
     * 日期时间格式化为string 自定义格式
     */
    public static String formatCurrentDate(String format) {
        Date currentDate = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
        return formatter.format(currentDate);
    }

    /**
     * 当前日期是本月第几周
     */
    public static int getWeekOfMonth() {
        Calendar c = Calendar.getInstance();
        // WEEK_OF_MONTH is 1-based, so subtracting 1 makes the first week of the month return 0.
        return c.get(Calendar.WEEK_OF_MONTH) - 1;

    }

    public static int getDayOfWeek() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 获取当前年份
     */
    public static int getCurrentYear() {
        Calendar pGCalendar = GregorianCalendar.getInstance();
        return pGCalendar.get(Calendar.YEAR);
    }

    /**
     * 获取当前月份
     */
    public static int getCurrentMonth() {
        Calendar pGCalendar = GregorianCalendar.getInstance();
        // Calendar.MONTH is zero-based, so January returns 0 and December returns 11.
        return pGCalendar.get(Calendar.MONTH);
    }

    /**
     * 获取当前日期
     */
    public static int getCurrentDayOfMonth() {
        Calendar pGCalendar = GregorianCalendar.getInstance();
        return pGCalendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 日期时间比较
     *
     * @return 1为date1大于date2 -1为date1小于date2  0为相等
     */
    public static int compareDates(String date1, String date2, String format) {
        // Stays 0 when both dates are equal, and also when parsing fails, because the catch block
        // leaves it untouched.
        int result = 0;
        DateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());// 设置要转换的格式类型
        try {
            Date d1 = sdf.parse(date1);
            Date d2 = sdf.parse(date2);
            if (d1.getTime() > d2.getTime()) {
                result = 1;
            } else if (d1.getTime() < d2.getTime()) {
                result = -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 计算src指定的日期在diff天前或者后的值
     *
     * @param src  原日期 "2016-05-13"
     * @param diff 需要跳过日期 天数
     * @return "2016-05-14"
     */
    public static String addDays(String src, int diff) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String temp = null;
        try {
            Date date = format.parse(src);
            // Shifts by whole 24-hour blocks in milliseconds; the long literals keep the product
            // in long arithmetic. Example: "2016-05-13" with diff 1 adds 86,400,000 ms and formats
            // to "2016-05-14"; a negative diff moves backwards.
            long dateTime = date.getTime() + diff * 24L * 3600L * 1000L;
            date = new Date(dateTime);
            temp = format.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Null when src cannot be parsed as yyyy-MM-dd.
        return temp;
    }

    /**
     * 根据format 格式化日期或时间
     */
    public static String formatDate(Object date, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
        return formatter.format(date);
    }

    /**
     * 根据指定string类型的时间，返回date
     */
    public static Date parseDate(String format, String strDate) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = null;
        try {
            date = sdf.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Null if strDate does not match format.
        return date;
    }

    /**
     * 按 yyyy-MM-dd HH:mm:ss 格式解析时间
     */
    public static Date parseDateTime(String strDate) {
        return parseDate("yyyy-MM-dd HH:mm:ss", strDate);
    }

    /**
     * 获取指定日期对应的星期显示名称
     */
    public static String getWeekdayName(Date date) {
        String mLocale = "zh_CN";
        Locale locale = null;
        if (mLocale.equals("vi")) {
            locale = new Locale("vi", mLocale);
        } else if (mLocale.equals("zh_CN")) {
            // mLocale is fixed to "zh_CN", so this branch is the one taken and weekday names come
            // back in Chinese.
            locale = Locale.CHINESE;
        } else if (mLocale.equals("en")) {
            locale = Locale.ENGLISH;
        } else if (mLocale.equals("th")) {
            locale = new Locale("th", mLocale);
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, locale);
    }

    /**
     * 根据参数时间 获取时间间隔 以下N 天前 N月前
     */
    public static String getTimeAgo(long time, Context context) {
        Long timeAgo;
        String date;
        Long nowtime = System.currentTimeMillis();
        // Whole days elapsed, rounded down by integer division.
        timeAgo = (nowtime - time) / (1000 * 60 * 60 * 24);
        // 天前
        if (timeAgo >= 1 && timeAgo < 30) {
            date = timeAgo + context.getString(R.string.str_date_day);
        }
        // 月前
        else if (timeAgo >= 30) {
            // Months are counted as 30-day blocks. Example: 45 days gives 1 month, 400 days gives
            // 13 months, which falls to the year branch as 13 / 12 = 1 year.
            Integer month = timeAgo.intValue() / 30;
            if (month >= 1 && month < 12) {
                date = month + context.getString(R.string.str_date_month);
            } else {
                date = (month / 12) + context.getString(R.string.str_date_year);
            }

        }
        // 小时前
        else {
            // Reached when less than one day has passed; shows hours, or minutes when under an
            // hour.
            Integer hour = (int) (nowtime - time) / (1000 * 60 * 60);
            if (hour < 1) {
                Integer minute = (int) (nowtime - time) / (1000 * 60);
                // A difference under one minute shows as 1 minute rather than 0.
                date = ((minute == 0) ? 1 : minute) + context.getString(R.string.str_date_min);
            } else {
                date = hour + context.getString(R.string.str_date_hour);
            }
        }
        return date;
    }


    /**
     * @param date 传入时间毫秒值
     * @return 格式化为 yyyy-MM-dd
     */
    public static String formatDateOnly(long date) {
        Date mDate = new Date(date);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String date2 = format.format(mDate);
        return date2;
    }

    /**
     * @param date 传入String 类型 格式yyyy-MM-dd
     * @return 格式化为 毫秒值
     */
    public static long parseDateToMillis(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        long currentTime = 0L;
        try {
            Date date2 = simpleDateFormat.parse(date);
            currentTime = date2.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return currentTime;
    }

    /**
     * 根据秒数获取格式时间差，格式：MM:SS 或 HH:MM:SS
     *
     * @param seconds 秒
     */
    public static String formatDuration(int seconds) {
        String ss;
        String mm;
        String hh;

          // Zero or negative input returns "00:00" without any arithmetic.
          if (seconds <= 0) {
            return "00:00";
        } else {
            int minutes = seconds / 60;
            if (minutes < 60) {
                mm = padTwoDigits(minutes);
                // Example: 125 seconds gives 2 minutes and 5 seconds, returned as "02:05".
                int remainingSeconds = seconds - minutes * 60;
                ss = padTwoDigits(remainingSeconds);
                return mm + ":" + ss;
            } else {
                int hours = minutes / 60;
                // 100 hours or more (360,000 seconds and up) is capped at "99:59:59" so the hour
                // field stays two digits.
                if (hours > 99) {
                    return "99:59:59";
                } else {
                    minutes -= hours * 60;
                    mm = padTwoDigits(minutes);
                    // Example: 3725 seconds gives 62 minutes, so 1 hour, 2 minutes and 3725 - 3600
                    // - 120 = 5 seconds, returned as "01:02:05".
                    int remainingSeconds = seconds - hours * 3600 - minutes * 60;
                    ss = padTwoDigits(remainingSeconds);
                    hh = padTwoDigits(hours);
                    return hh + ":" + mm + ":" + ss;
                }
            }
        }
    }

    public static String padTwoDigits(int v) {
        // Only 0 to 9 gain a leading zero; 10 stays "10" and negatives are returned unpadded, such
        // as "-5".
        return v >= 0 && v < 10 ? "0" + Integer.toString(v) : v + "";
    }
}
