// Stands in for the app's MVVMHabit fork: the warning toasts, shown on the main thread from any thread.
package me.goldze.mvvmhabit.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import me.goldze.mvvmhabit.base.BaseApplication;

public final class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void showWarningShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showWarningShort(int resId) {
        show(BaseApplication.getInstance().getText(resId), Toast.LENGTH_SHORT);
    }

    public static void showWarningLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showWarningLong(int resId) {
        show(BaseApplication.getInstance().getText(resId), Toast.LENGTH_LONG);
    }

    private static void show(CharSequence text, int duration) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseApplication.getInstance(), text, duration).show();
        } else {
            MAIN.post(() -> Toast.makeText(BaseApplication.getInstance(), text, duration).show());
        }
    }
}
