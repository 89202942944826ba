/*
 * Reads the device clock through Calendar and Date to produce day numbers, month labels in the 年/月
 * form and weekday positions, mostly for the current and previous month. Each call builds a fresh
 * Calendar, so results follow the default time zone at the moment of the call. DateTextUtils
 * compares its inputs against the text from getDate.
 */
package com.zalvitro.pi.utils;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateUtils {

    /**
     * 不足2位的前面加0补全
     */
    public static String format2d(int source) {
        // Pads to at least two digits: 7 becomes "07", while 12 stays "12".
        return String.format("%02d", source);
    }

    /**
     * 获取当前几月
     * @param type 0 当前月；1 下月；-1 上月
     */
    public static Calendar getAfterMonth(int type) {
        Date now = new Date(); // 当前日期
        Calendar c = Calendar.getInstance();
        c.setTime(now);
        // Calendar.add clamps the day when the target month is shorter, so day 31 moved one month
        // into a 30-day month becomes day 30.
        c.add(Calendar.MONTH, type);

        return c;
    }

    public static int getCurrentDay() {
        Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_MONTH);
        return day;
    }
    
    public static int getCurrentMonthLastDay() {
        Calendar a = Calendar.getInstance();
        a.set(Calendar.DATE, 1);// 把日期设置为当月第一天
        // roll changes only the day field and wraps within the same month, so stepping back from
        // day 1 lands on that month's own last day, 28 to 31.
        a.roll(Calendar.DATE, -1);// 日期回滚一天，也就是最后一天
        int maxDate = a.get(Calendar.DATE);
        return maxDate;
    }

    public static String getCurrentMonthString() {

        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        // getCurrentYearAndMonth returns exactly the same text.
        return year + "年" + format2d(month) + "月";
    }

    public static String getCurrentYearAndMonth() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        return year + "年" + format2d(month) + "月";
    }

    public static String getDate() {
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = sdf.format(d);
        return dateString.trim();
    }

    public static String getDay(String date) {
        // Returns the part after the first 月, so MM月dd日 text gives dd日; text without 月 throws
        // ArrayIndexOutOfBoundsException.
        return date.split("月")[1];
    }

    public static int getFirstDayOfLastMonthInWeek() {
        Calendar calendar_last = Calendar.getInstance();
        calendar_last.add(Calendar.MONTH, -1);
        calendar_last.set(Calendar.DAY_OF_MONTH, 1);
        // The result is a Calendar constant from SUNDAY (1) to SATURDAY (7).
        return calendar_last.get(Calendar.DAY_OF_WEEK);
    }

    public static int getFirstDayOfMonthInWeek() {
        Calendar calendar_first = Calendar.getInstance();
        calendar_first.set(Calendar.DAY_OF_MONTH, 1);
        return calendar_first.get(Calendar.DAY_OF_WEEK);
    }

    public static int getLast30Day() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -30);
        // Only the day of month is returned, without its month; getLastNDay does the same for any
        // n.
        return c.get(Calendar.DAY_OF_MONTH);
    }

    public static int getLastDayOfLastMonthInWeek() {
        Calendar calendar_last = Calendar.getInstance();
        calendar_last.add(Calendar.MONTH, -1);
        // The month is moved back first, so setting the day afterwards targets the previous month.
        calendar_last.set(Calendar.DAY_OF_MONTH, getLastMonthLastDay());
        return calendar_last.get(Calendar.DAY_OF_WEEK);
    }

    public static int getLastMonthLastDay() {
        Calendar a = Calendar.getInstance();
        a.set(Calendar.DATE, 1);// 把日期设置为当月第一天
        // add, unlike roll, crosses into the previous month, so the result is that month's length.
        a.add(Calendar.DATE, -1);// 日期回滚一天，也就是上个月的最后一天
        int maxDate = a.get(Calendar.DATE);
        Log.d("DateUtil", "getLastonthLastDay=" + maxDate);
        return maxDate;

    }

    public static String getLastMonthString() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -1);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        return year + "年" + format2d(month) + "月";
    }

    public static int getLastNDay(int n) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -n);
        return c.get(Calendar.DAY_OF_MONTH);
    }

    public static List<Integer> getTestSignStatusList() {

        // A fixed 30-entry list in blocks of five 0s and five 1s; Arrays.asList makes it
        // fixed-size, so add or remove throws.
        List<Integer> list = Arrays.asList(0, 0, 0, 0, 0, 1, 1, 1, 1, 1,
                0, 0, 0, 0, 0, 1, 1, 1, 1, 1,
                0, 0, 0, 0, 0, 1, 1, 1, 1, 1);
        return list;


    }
    /**
     * 将字符串转为时间戳
     *
     * @param format  如：yyyy-MM-dd HH:mm:ss
     */
    public static long stringToLong(String timeStr, String format) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = sdf.parse(timeStr);
        if (date != null) {
            return date.getTime();
        } else {
            return 0;
        }
    }

}
