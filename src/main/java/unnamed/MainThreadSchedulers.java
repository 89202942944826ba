/*
 * Supplies RxJava schedulers backed by Android loopers. mainThread returns the main-looper
 * scheduler routed through the RxAndroidPlugins hooks. from builds a scheduler for any looper and
 * drops the asynchronous flag where the platform cannot support it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Allows you to create schedulers from Handler objects.
 */
public final class MainThreadSchedulers {
    /**
     * The holder's scheduler is passed through a callable so that an installed init handler can
     * replace it.
     */
    private static final io.reactivex.Scheduler mainThreadScheduler = io.reactivex.android.plugins.RxAndroidPlugins.initMainThreadScheduler(() -> MainThreadHolder.scheduler);

    private MainThreadSchedulers() {
        throw new AssertionError("No instances.");
    }

    public static io.reactivex.Scheduler from(Looper looper) {
        return from(looper, false);
    }

    public static io.reactivex.Scheduler mainThread() {
        return io.reactivex.android.plugins.RxAndroidPlugins.onMainThreadScheduler(mainThreadScheduler);
    }

    @SuppressLint("NewApi")
    public static io.reactivex.Scheduler from(Looper looper, boolean async) {
        if (looper == null) throw new NullPointerException("looper == null");
        // Before Jelly Bean async is forced off. From Jelly Bean up to Lollipop MR1, a test
        // message probes setAsynchronous, and a NoSuchMethodError turns async off.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            async = false;
        } else if (async && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            Message message = Message.obtain();
            try {
                message.setAsynchronous(true);
            }catch (NoSuchMethodError nsme){
                async = false;
            }
            message.recycle();
        }
        return io.reactivex.android.schedulers.AndroidSchedulers.from(looper, async);
    }


    static final class MainThreadHolder {
        static final io.reactivex.Scheduler scheduler = io.reactivex.android.schedulers.AndroidSchedulers.from(Looper.getMainLooper(), false);

        private MainThreadHolder() {
        }
    }
}
