// Stands in for the app's MVVMHabit fork: the stack of the app's live activities.
package me.goldze.mvvmhabit.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

public final class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    synchronized void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    synchronized void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /** Finishes every activity except the current (last created) one and those of the given class. */
    public synchronized void finishAllActivityExceptCurrent(Class<?> keep) {
        if (activityStack.isEmpty()) {
            return;
        }
        Activity current = activityStack.lastElement();
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity != current && !activity.getClass().equals(keep)) {
                activity.finish();
            }
        }
    }
}
