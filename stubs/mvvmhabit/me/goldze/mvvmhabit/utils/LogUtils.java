// Stands in for the app's MVVMHabit fork: plain tagged logging.
package me.goldze.mvvmhabit.utils;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
