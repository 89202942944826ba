/*
 * Reads resource dimensions and screen size from the application instance, caching width and
 * height in static fields after first use, and scales values by the shorter screen side.
 */
package com.zalvitro.pi.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import me.goldze.mvvmhabit.base.BaseApplication;

public class ScreenUtils2 {
    public static int getDimensionPixelOffset(int resId) {
        return BaseApplication
                .getInstance()
                .getResources()
                .getDimensionPixelOffset(resId);
    }

    /**
     * Zero means not yet read; once set, the values are never refreshed, so a later rotation is
     * not reflected.
     */
    private static int screenWidth;
    private static int screenHeight;

    private static void getDisplayMetrics() {
        Context cx = BaseApplication.getInstance();
        DisplayMetrics dm = cx.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    public static int getPix(int dp) {
        // Scales by the shorter side over 1536 and truncates: with a shorter side of 1080, 100
        // becomes 70.
        return (int) (dp * (Math.min(getScreenWidthPx(), getScreenHeightPx()) / 1536.));
    }

    /**
     * 获取屏幕高度，单位像素
     */
    public static int getScreenHeightPx() {
        if (screenHeight == 0) {
            getDisplayMetrics();
        }
        return screenHeight;
    }

    public static int getScreenWidthPx() {
        if (screenWidth == 0) {
            getDisplayMetrics();
        }
        return screenWidth;
    }
}
