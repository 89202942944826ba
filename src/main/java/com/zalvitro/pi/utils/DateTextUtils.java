/*
 * Formats and tests date-time text, mostly strings laid out as yyyy-MM-dd HH:mm:ss, and maps
 * between minute counts in steps of 30, labels in 小时 and list positions. The parsing methods
 * return the input unchanged when it is empty, null or unparseable, while the substring helpers
 * rely on fixed character positions. isToday and isThisYear compare against the device clock
 * through DateUtils.getDate and Calendar, and getRelativeTime combines them to choose how much of
 * a timestamp to show.
 */
package com.zalvitro.pi.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTextUtils {
    //是否为今天
    public static boolean isToday(Date date) {
        try {
            // Both values are formatted as "yyyy-MM-dd", so year, month and day are compared.
            Date currentDate = new SimpleDateFormat("yyyy-MM-dd").parse(DateUtils.getDate());
            String current = new SimpleDateFormat("yyyy-MM-dd").format(currentDate);
            String today = new SimpleDateFormat("yyyy-MM-dd").format(date);
            if (current.equalsIgnoreCase(today)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    //是否为今天
    public static boolean isToday(String date) {
        try {
            String current = DateUtils.getDate();
            // Only the first ten characters are compared, so yyyy-MM-dd HH:mm:ss text matches when
            // its date part equals today; null or a string shorter than ten characters throws, and
            // the catch turns that into false.
            String today = date.substring(0, 10);
            if (current.equalsIgnoreCase(today)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isThisYear(String date) {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        String current = String.valueOf(year);
        // Compares the first four characters with the current year; unlike isToday this method has
        // no catch, so null or text shorter than four characters throws out of it.
        String today = date.substring(0, 4);
        if (current.equalsIgnoreCase(today)) {
            return true;
        }
        return false;
    }

    //获取小时
    public static String getHour(String dateTime) {
        try {
            // In yyyy-MM-dd HH:mm:ss the characters at index 11 and 12 are the hour, so a time of
            // 14:05:00 yields "14"; shorter input falls back to "0".
            return dateTime.substring(11, 13);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    //获取分钟
    public static String getMin(String dateTime) {
        try {
            // Index 14 and 15 hold the minutes of the same layout, so 14:05:00 yields "05".
            return dateTime.substring(14, 16);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    //获取时间转换
    @SuppressLint("SimpleDateFormat")
    public static String getMMddChinese(String time) {
        if (!TextUtils.isEmpty(time)) {
            try {
                // DateFormat.parse reads from the start and ignores trailing text, so a full
                // yyyy-MM-dd HH:mm:ss string also converts, giving text such as 03月07日.
                Date date = new SimpleDateFormat("yyyy-MM-dd").parse(time);
                return new SimpleDateFormat("MM月dd日").format(date);
            } catch (ParseException e) {
                e.printStackTrace();
                return time;
            }
        }
        return time;
    }

    //获取时间转换
    @SuppressLint("SimpleDateFormat")
    public static String getyyyyMMddHHmmTime(String time) {
        if (!TextUtils.isEmpty(time)) {
            try {
                // Drops the seconds; text that does not match the pattern is returned unchanged.
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
                return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
            } catch (ParseException e) {
                e.printStackTrace();
                return time;
            }
        }
        return time;
    }

    //获取时间转换
    @SuppressLint("SimpleDateFormat")
    public static String getyyyyMMddTime(String time) {
        if (!TextUtils.isEmpty(time)) {
            try {
                // Input needs at least yyyy-MM-dd HH:mm; seconds after it are ignored by parse,
                // and only the date part is returned.
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time);
                return new SimpleDateFormat("yyyy-MM-dd").format(date);
            } catch (ParseException e) {
                e.printStackTrace();
                return time;
            }
        }
        return time;
    }

    //获取时间转换
    @SuppressLint("SimpleDateFormat")
    public static String getMMddHHmmTime(String time) {
        if (!TextUtils.isEmpty(time)) {
            try {
                // Keeps month, day, hour and minute, dropping the year and the seconds.
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
                return new SimpleDateFormat("MM-dd HH:mm").format(date);
            } catch (ParseException e) {
                e.printStackTrace();
                return time;
            }
        }
        return time;
    }

    //获取时间转换
    @SuppressLint("SimpleDateFormat")
    public static String getRelativeTime(String time) {
        if (!TextUtils.isEmpty(time)) {
            try {
                Date date = null;
                // isLegalDate accepts only text that formats back to itself, so the padded form
                // wins here and a one-digit month falls through to the next test.
                if (isLegalDate(time.length(), time, "yyyy-MM-dd HH:mm:ss")) {
                    date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
                } else if (isLegalDate(time.length(), time, "yyyy-M-dd HH:mm:ss")) {
                    date = new SimpleDateFormat("yyyy-M-dd HH:mm:ss").parse(time);
                    if (isToday(date)) {
                        return new SimpleDateFormat("HH:mm").format(date);
                    }
                } else {
                    // Fallback for yyyy-MM-dd HH:mm and anything else; text that still does not
                    // parse throws ParseException, and the original string is returned.
                    date = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time);
                }
                // Today shows only HH:mm, another day of this year shows MM-dd HH:mm, and any
                // other year shows the full date with minutes.
                if (isToday(time)) {
                    return new SimpleDateFormat("HH:mm").format(date);
                }
                if (isThisYear(time)) {
                    return new SimpleDateFormat("MM-dd HH:mm").format(date);
                } else {
                    return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
                }
            } catch (ParseException e) {
                e.printStackTrace();
                return time;
            }
        }
        return time;
    }


    /**
     * Maps the 30-minute steps from 30 to 480 to hour labels, so "90" gives "1.5小时"; "充满" passes
     * through, any other value gives an empty string, and null throws.
     */
    public static String getHourFromMinute(String minute) {
        String total = "";
        if (minute.equalsIgnoreCase("30")) {
            total = "0.5小时";
        } else if (minute.equalsIgnoreCase("60")) {
            total = "1小时";
        } else if (minute.equalsIgnoreCase("90")) {
            total = "1.5小时";
        } else if (minute.equalsIgnoreCase("120")) {
            total = "2小时";
        } else if (minute.equalsIgnoreCase("150")) {
            total = "2.5小时";
        } else if (minute.equalsIgnoreCase("180")) {
            total = "3小时";
        } else if (minute.equalsIgnoreCase("210")) {
            total = "3.5小时";
        } else if (minute.equalsIgnoreCase("240")) {
            total = "4小时";
        } else if (minute.equalsIgnoreCase("270")) {
            total = "4.5小时";
        } else if (minute.equalsIgnoreCase("300")) {
            total = "5小时";
        } else if (minute.equalsIgnoreCase("330")) {
            total = "5.5小时";
        } else if (minute.equalsIgnoreCase("360")) {
            total = "6小时";
        } else if (minute.equalsIgnoreCase("390")) {
            total = "6.5小时";
        } else if (minute.equalsIgnoreCase("420")) {
            total = "7小时";
        } else if (minute.equalsIgnoreCase("450")) {
            total = "7.5小时";
        } else if (minute.equalsIgnoreCase("480")) {
            total = "8小时";
        } else if (minute.equalsIgnoreCase("充满")) {
            total = "充满";
        }
        return total;
    }

    /**
     * Reverses getHourFromMinute for the same labels, except that "充满" maps to "2550" rather than
     * to itself; unknown labels give "".
     */
    public static String getMinuteFromHour(String hour) {
        String total = "";
        if (hour.equalsIgnoreCase("0.5小时")) {
            total = "30";
        } else if (hour.equalsIgnoreCase("1小时")) {
            total = "60";
        } else if (hour.equalsIgnoreCase("1.5小时")) {
            total = "90";
        } else if (hour.equalsIgnoreCase("2小时")) {
            total = "120";
        } else if (hour.equalsIgnoreCase("2.5小时")) {
            total = "150";
        } else if (hour.equalsIgnoreCase("3小时")) {
            total = "180";
        } else if (hour.equalsIgnoreCase("3.5小时")) {
            total = "210";
        } else if (hour.equalsIgnoreCase("4小时")) {
            total = "240";
        } else if (hour.equalsIgnoreCase("4.5小时")) {
            total = "270";
        } else if (hour.equalsIgnoreCase("5小时")) {
            total = "300";
        } else if (hour.equalsIgnoreCase("5.5小时")) {
            total = "330";
        } else if (hour.equalsIgnoreCase("6小时")) {
            total = "360";
        } else if (hour.equalsIgnoreCase("6.5小时")) {
            total = "390";
        } else if (hour.equalsIgnoreCase("7小时")) {
            total = "420";
        } else if (hour.equalsIgnoreCase("7.5小时")) {
            total = "450";
        } else if (hour.equalsIgnoreCase("8小时")) {
            total = "480";
        } else if (hour.equalsIgnoreCase("充满")) {
            total = "2550";
        }
        return total;
    }

    public static String getHourAndMinuteTime(int minute) {
        String total = "";
        // Up to and including 60 the result stays in minutes, so 60 gives 60分钟.
        if (minute <= 60) {
            total = minute + "分钟";
        } else {
            // Converts to seconds and back: 135 minutes is 8100 seconds, giving 2小时15分钟.
            int second = minute * 60;
            total = second / 3600 + "小时" + second % 3600 / 60 + "分钟";
        }
        return total;
    }

    // 未匹配的值返回位置 1
    public static int getPositionFromMinute(String minute) {
        // For the numbered values the position equals minute / 30 - 1, so "30" is 0 and "480" is
        // 15, with "充满" following at 16.
        int total = 1;
        if (minute.equalsIgnoreCase("30")) {
            total = 0;
        } else if (minute.equalsIgnoreCase("60")) {
            total = 1;
        } else if (minute.equalsIgnoreCase("90")) {
            total = 2;
        } else if (minute.equalsIgnoreCase("120")) {
            total = 3;
        } else if (minute.equalsIgnoreCase("150")) {
            total = 4;
        } else if (minute.equalsIgnoreCase("180")) {
            total = 5;
        } else if (minute.equalsIgnoreCase("210")) {
            total = 6;
        } else if (minute.equalsIgnoreCase("240")) {
            total = 7;
        } else if (minute.equalsIgnoreCase("270")) {
            total = 8;
        } else if (minute.equalsIgnoreCase("300")) {
            total = 9;
        } else if (minute.equalsIgnoreCase("330")) {
            total = 10;
        } else if (minute.equalsIgnoreCase("360")) {
            total = 11;
        } else if (minute.equalsIgnoreCase("390")) {
            total = 12;
        } else if (minute.equalsIgnoreCase("420")) {
            total = 13;
        } else if (minute.equalsIgnoreCase("450")) {
            total = 14;
        } else if (minute.equalsIgnoreCase("480")) {
            total = 15;
        } else if (minute.equalsIgnoreCase("充满")) {
            total = 16;
        }
        return total;
    }

    /**
     * The length argument must equal the string's own length; getRelativeTime passes
     * time.length(), so there only the pattern test decides.
     */
    public static boolean isLegalDate(int length, String sDate, String pattern) {
        int legalLen = length;
        if ((sDate == null) || (sDate.length() != legalLen)) {
            return false;
        }
        DateFormat formatter = new SimpleDateFormat(pattern);
        try {
            Date date = formatter.parse(sDate);
            // SimpleDateFormat parses leniently, so formatting the result and comparing it with
            // the input rejects text whose padding or field values differ, such as a one-digit
            // month checked against MM.
            return (sDate.equals(formatter.format(date)));
        } catch (Exception e) {
            return false;
        }
    }

}
