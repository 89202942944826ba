/*
 * Formats counts for display, parses numbers with tolerance for null and errors, and compares
 * coordinates exactly.
 */
package com.zalvitro.pi.utils;

import java.math.BigDecimal;

/**
 * @description 数据格式转换工具类   以及其他数据计算
 */
public class NumberUtils {
    /**
     * Counts from 10000 up are shown in units of ten thousand with one truncated decimal: 12345
     * gives i = 1 and f = 2345 / 1000 = 2, so "1.2 w"; 19999 gives "1.9 w" and is never rounded
     * up.
     */
    public static String getFormatCount(long count) {
        if (count <= 0) {
            return "0";
        }
        if (count >= 10000L) {
            long i = count / 10000;
            long f = (count - 10000L * i) / 1000;
            return i + "." + f + " w";
        } else {
            return String.valueOf(count);
        }
    }

    /**
     * Works like the one-argument form, except that zero or a negative count gives an empty string
     * instead of "0".
     */
    public static String getFormatCount(long count, int radius) {
        if (count <= 0) {
            return "";
        }
        if (count >= 10000L) {
            long i = count / 10000;
            long f = (count - 10000L * i) / 1000;
            return i + "." + f + " w";
        } else {
            return String.valueOf(count);
        }
    }

    public static final boolean isPositionValid(double lat, double lng) {
        // compareTo ignores scale, so 0.0 counts as zero, and a value of exactly zero in either
        // coordinate makes the position invalid; NaN or an infinity throws NumberFormatException
        // from valueOf.
        BigDecimal a = BigDecimal.valueOf(lat);
        BigDecimal b = BigDecimal.valueOf(lng);
        return (a.compareTo(BigDecimal.ZERO) != 0) &&
                (b.compareTo(BigDecimal.ZERO) != 0);
    }

    public static final boolean isSame(double a, double b) {
        BigDecimal bigDecimalA = BigDecimal.valueOf(a);
        BigDecimal bigDecimalB = BigDecimal.valueOf(b);
        return bigDecimalA.compareTo(bigDecimalB) == 0;
    }

    /**
     * Null or unparsable input returns 0 after the stack trace is printed.
     */
    public static double parseDouble(Object source){
        double result=0;
        if(source!=null){
            try {
                result= Double.parseDouble(source.toString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

       return  result;
    }
    public static Float parseFloat(Object source){
        Float result=0f;
        if(source!=null){
            try {
                result= Float.parseFloat(source.toString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        return  result;
    }
}
