package com.zalvitro.pi.utils;

import android.text.TextUtils;

import com.zalvitro.pi.model.community.UserObject;
import com.zalvitro.pi.model.topic.TopicObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Input checks for names, passwords, ID card numbers and post text.
 */
public class EmojiUtils {

    /** Weights of the first 17 digits of an 18-digit resident ID number. */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /** Check character for each weighted sum modulo 11. */
    private static final char[] ID_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    /** Leading two digits of the province-level divisions. */
    private static final String ID_PROVINCES = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,50,51,52,53,54,61,62,63,64,65,71,81,82,91,";

    private EmojiUtils() {
    }

    /**
     * True when the text holds any emoji: characters outside the basic plane, pictographs and
     * dingbats of the basic plane, or the joiners and variation selectors that build emoji.
     */
    public static boolean containsEmoji(String source) {
        if (TextUtils.isEmpty(source)) {
            return false;
        }
        int i = 0;
        while (i < source.length()) {
            int codePoint = source.codePointAt(i);
            if (isEmojiCodePoint(codePoint)) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    private static boolean isEmojiCodePoint(int codePoint) {
        return codePoint >= 0x1F000
                || (codePoint >= 0x2190 && codePoint <= 0x21FF)
                || (codePoint >= 0x2300 && codePoint <= 0x23FF)
                || (codePoint >= 0x2460 && codePoint <= 0x24FF)
                || (codePoint >= 0x25A0 && codePoint <= 0x27BF)
                || (codePoint >= 0x2900 && codePoint <= 0x297F)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || (codePoint >= 0x3297 && codePoint <= 0x3299)
                || codePoint == 0x200D || codePoint == 0x20E3
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                || codePoint == 0x00A9 || codePoint == 0x00AE || codePoint == 0x3030 || codePoint == 0x303D;
    }

    /**
     * A password must be made of digits and letters only and hold at least one of each.
     */
    public static boolean containNumAndLetter(String source) {
        if (TextUtils.isEmpty(source)) {
            return false;
        }
        return source.matches("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]+$");
    }

    /**
     * Resident ID number check: 18 characters (17 digits and a check digit or X, whose weighted
     * check must match) or the old 15 digits, with a known province code and a real birth date
     * not in the future.
     */
    public static boolean IDCardValidate(String idCard) {
        if (TextUtils.isEmpty(idCard)) {
            return false;
        }
        String id = idCard.trim().toUpperCase(Locale.ROOT);
        String birth;
        if (id.length() == 18) {
            if (!id.matches("^\\d{17}[0-9X]$")) {
                return false;
            }
            birth = id.substring(6, 14);
        } else if (id.length() == 15) {
            if (!id.matches("^\\d{15}$")) {
                return false;
            }
            birth = "19" + id.substring(6, 12);
        } else {
            return false;
        }
        if (!ID_PROVINCES.contains("," + id.substring(0, 2) + ",")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        try {
            Date date = format.parse(birth);
            if (date == null || date.after(new Date()) || birth.compareTo("19000101") < 0) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        if (id.length() == 15) {
            return true;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return ID_CHECK_CODES[sum % 11] == id.charAt(17);
    }

    /**
     * True when the post text holds nothing but its topic and @user links (and blanks), i.e. no
     * word of its own.
     */
    public static boolean isAllLinkData(String content, List<TopicObject> topics, List<UserObject> users) {
        if (TextUtils.isEmpty(content)) {
            return true;
        }
        String rest = content;
        if (topics != null) {
            for (TopicObject topic : topics) {
                if (!TextUtils.isEmpty(topic.getObjectText())) {
                    rest = rest.replace(topic.getObjectText(), "");
                }
            }
        }
        if (users != null) {
            for (UserObject user : users) {
                if (!TextUtils.isEmpty(user.getObjectText())) {
                    rest = rest.replace(user.getObjectText(), "");
                }
            }
        }
        return rest.trim().isEmpty();
    }
}
