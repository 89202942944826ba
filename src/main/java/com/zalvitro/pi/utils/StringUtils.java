package com.zalvitro.pi.utils;

/**
 * Text helpers for labels with little room.
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * Text longer than maxLength is cut to maxLength characters followed by "...", e.g.
     * ("一二三四五六七八九十", 9) gives "一二三四五六七八九...". Null gives "".
     */
    public static String getSuitableLengthText(String text, int maxLength) {
        if (text == null) {
            return "";
        }
        if (text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength) + "...";
    }
}
