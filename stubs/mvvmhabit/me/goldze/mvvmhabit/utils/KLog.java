// Stands in for the app's MVVMHabit fork: the developer log, switched on or off once at start.
package me.goldze.mvvmhabit.utils;

import android.util.Log;

public final class KLog {
    private static final String DEFAULT_TAG = "KLog";
    private static boolean enabled = true;

    private KLog() {
    }

    /** Turns the log on or off for the whole process. */
    public static void init(boolean isShowLog) {
        enabled = isShowLog;
    }

    public static void d(Object msg) {
        print(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void d(String tag, Object... objects) {
        print(Log.DEBUG, tag, join(objects));
    }

    public static void e(Object msg) {
        print(Log.ERROR, DEFAULT_TAG, msg);
    }

    public static void e(String tag, Object... objects) {
        print(Log.ERROR, tag, join(objects));
    }

    private static String join(Object[] objects) {
        if (objects == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (Object o : objects) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(o);
        }
        return sb.toString();
    }

    private static void print(int priority, String tag, Object msg) {
        if (enabled) {
            Log.println(priority, tag == null ? DEFAULT_TAG : tag, String.valueOf(msg));
        }
    }
}
