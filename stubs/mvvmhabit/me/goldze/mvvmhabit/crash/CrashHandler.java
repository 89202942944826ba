// Stands in for the app's MVVMHabit fork: the uncaught-exception handler that opens the crash screen.
package me.goldze.mvvmhabit.crash;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Process;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Date;
import java.util.Deque;
import java.util.Locale;

/**
 * Installs itself as the default uncaught-exception handler for one application and keeps the
 * handler it replaced. Lifecycle callbacks count started activities, so a crash with no page
 * visible counts as a background crash. When tracking is on, they also keep the last 50 created,
 * resumed, paused and destroyed events. On a crash the error goes to the previous handler when
 * handling is disabled, when the last recorded crash was under minTimeBetweenCrashesMs ago, or
 * when it is a background crash in crash mode. Otherwise the crash time is stored,
 * DefaultErrorActivity may be started with the trace, settings and log, and the process is killed.
 */
final class CrashHandler implements Thread.UncaughtExceptionHandler {
    static final String EXTRA_STACK_TRACE = "me.goldze.mvvmhabit.crash.EXTRA_STACK_TRACE";
    static final String EXTRA_ACTIVITY_LOG = "me.goldze.mvvmhabit.crash.EXTRA_ACTIVITY_LOG";
    static final String EXTRA_CONFIG = "me.goldze.mvvmhabit.crash.EXTRA_CONFIG";
    private static final String TAG = "CrashHandler";
    private static final String PREFS = "mvvmhabit_crash";
    private static final String KEY_LAST_CRASH = "last_crash_timestamp";
    private static final int MAX_LOG = 50;
    private static CrashHandler installed;

    private final Application application;
    private final Thread.UncaughtExceptionHandler previous;
    private final Deque<String> activityLog = new ArrayDeque<>();
    private volatile CaocConfig config;
    private int startedActivities;

    private CrashHandler(Application application, Thread.UncaughtExceptionHandler previous) {
        this.application = application;
        this.previous = previous;
        application.registerActivityLifecycleCallbacks(new Tracker());
    }

    /** Installs the handler for the application; a later call for the same application only changes the settings. */
    static synchronized void install(Application application, CaocConfig config) {
        if (installed == null || installed.application != application) {
            Thread.UncaughtExceptionHandler previous = installed != null ? installed.previous
                    : Thread.getDefaultUncaughtExceptionHandler();
            installed = new CrashHandler(application, previous);
            Thread.setDefaultUncaughtExceptionHandler(installed);
        }
        installed.config = config;
    }

    @Override
    public void uncaughtException(@NonNull Thread thread, @NonNull Throwable throwable) {
        Log.e(TAG, "App crashed on thread " + thread.getName(), throwable);
        CaocConfig config = this.config;
        boolean inBackground = startedActivities == 0;
        if (!config.enabled || crashedRecently(config) || (inBackground && config.backgroundMode == CaocConfig.BACKGROUND_MODE_CRASH)) {
            passOn(thread, throwable);
            return;
        }
        rememberCrash();
        if (!inBackground || config.backgroundMode == CaocConfig.BACKGROUND_MODE_SHOW_CUSTOM) {
            StringWriter trace = new StringWriter();
            throwable.printStackTrace(new PrintWriter(trace));
            Intent intent = new Intent(application, DefaultErrorActivity.class);
            intent.putExtra(EXTRA_STACK_TRACE, trace.toString());
            intent.putExtra(EXTRA_CONFIG, config);
            if (config.trackActivities) {
                intent.putExtra(EXTRA_ACTIVITY_LOG, activityLogText());
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            application.startActivity(intent);
        }
        Process.killProcess(Process.myPid());
    }

    private void passOn(Thread thread, Throwable throwable) {
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }

    private boolean crashedRecently(CaocConfig config) {
        long last = prefs().getLong(KEY_LAST_CRASH, -1);
        long now = System.currentTimeMillis();
        return last >= 0 && now - last < config.minTimeBetweenCrashesMs;
    }

    private void rememberCrash() {
        prefs().edit().putLong(KEY_LAST_CRASH, System.currentTimeMillis()).commit();
    }

    private SharedPreferences prefs() {
        return application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private synchronized String activityLogText() {
        StringBuilder sb = new StringBuilder();
        for (String line : activityLog) {
            sb.append(line).append('\n');
        }
        return sb.toString();
    }

    private synchronized void log(Activity activity, String what) {
        if (config == null || !config.trackActivities) {
            return;
        }
        if (activityLog.size() >= MAX_LOG) {
            activityLog.removeFirst();
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        activityLog.addLast(time + ": " + activity.getClass().getSimpleName() + " " + what);
    }

    private final class Tracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
            log(activity, "created");
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            startedActivities++;
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            log(activity, "resumed");
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            log(activity, "paused");
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            startedActivities--;
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            log(activity, "destroyed");
        }
    }
}
