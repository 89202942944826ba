/*
 * Computes and verifies Luhn-style check digits on digit strings. Strings become digit arrays;
 * check validates a number whose last digit is the check digit, and addCheck appends the digit
 * computed from the payload.
 */
package com.zalvitro.pi.utils;

import java.util.ArrayList;
import java.util.List;

public class CheckDigitUtils {
    // 校验
    static public boolean check(String number) {
        return check(numStringToArray(number));
    }

    // 添加校验码
    static public String addCheck(String number) {
        return number + getCheck(number);
    }

    // 获取校验码
    static private int getCheck(String number) {
        return getCheck(numStringToArray(number));
    }

    /**
     * Each byte minus '0' becomes one digit, so the input is expected to hold ASCII digits only.
     */
    static private Integer[] numStringToArray(String num) {
        List<Integer> array = new ArrayList();

        byte[] bytes = num.getBytes();
        for (byte b : bytes) {
            array.add(b - '0');
        }

        Integer[] ret = new Integer[array.size()];
        array.toArray(ret);

        return ret;
    }


    static private boolean check(Integer[] number) {
        int sum = 0;

        int count = number.length;

        for (int i = 0; i < count; i++) {
            int d = number[count - i - 1];

            // Positions are counted from the rightmost digit, which is the check digit itself, so
            // every second digit to its left is doubled.
            if (i % 2 == 1) {
                d *= 2;
            }

            if (d > 9) {
                d -= 9;
            }

            sum += d;
        }

        return sum % 10 == 0;
    }

    static private int getCheck(Integer[] number) {
        int sum = 0;

        int count = number.length;

        for (int i = 0; i < count; i++) {
            int d = number[count - i - 1];

            // The check digit is not yet present here, so doubling starts at the rightmost payload
            // digit.
            if (i % 2 == 0) {
                d *= 2;
            }

            if (d > 9) {
                d -= 9;
            }

            sum += d;
        }

        // For payload 7992739871 the sum is 67, and 67*9 = 603 gives check digit 3.
        return (sum * 9) % 10;
    }
}
