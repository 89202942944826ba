/*
 * Converts density-independent pixels to pixels, shortens text to a length limit, and reads the
 * default display's metrics through the application instance.
 */
package com.zalvitro.pi.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import me.goldze.mvvmhabit.base.BaseApplication;

public class ScreenUtils3 {

    /*
     * 获取全部的屏幕信息，肯定是能看得到的
     *
     */
    public static void getAllScreenExtra() {
        // 最基本的就是根据WindowManager获取
        WindowManager systemService = (WindowManager) BaseApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        // 提供屏幕信息的类
        DisplayMetrics metrics = new DisplayMetrics();
        // The WindowManager comes from BaseApplication.getInstance(), so the application object
        // must exist before this call.
        systemService.getDefaultDisplay().getMetrics(metrics);

        int widthPixels = metrics.widthPixels ;
        int heightPixels = metrics.heightPixels;
        float density = metrics.density;
        int densityDpi = metrics.densityDpi;
    }

    public static int dp2px(float dpValue) {
        // Uses the system resources rather than an app Context, so the density comes from the
        // system display metrics and no Context is needed.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 after scaling rounds the result. For example, 10dp at 2.75 gives 27.5 + 0.5 =
        // 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 获取合适长度的文字，截取的时候已经追加了...，所以不需要再拼接
     *
     * @param originalText 原始文字
     * @param maxLength    最大长度
     * @return 因为不需要拼接，所以不同的地方可以设置不同
     */
    public static final String getSuitableLengthText(String originalText, int maxLength) {
        String realText;
        if (!TextUtils.isEmpty(originalText) && originalText.length() > maxLength) {
            // The cut keeps maxLength characters and then adds three dots, so "abcdef" with 4
            // gives "abcd...", 7 characters long; a negative maxLength throws, and null or empty
            // text is returned as is.
            realText = originalText.substring(0, maxLength) + "...";
        } else {
            realText = originalText;
        }
        return realText;
    }
}
