// Stands in for the app's MVVMHabit fork: the binding adapter that ties a view's clicks to a BindingCommand.
package me.goldze.mvvmhabit.binding.viewadapter.view;

import android.os.SystemClock;
import android.view.View;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ViewAdapter {
    /** Clicks closer together than this are dropped when throttling. */
    public static final int CLICK_INTERVAL = 1000;

    /**
     * Runs the command on each click of the view; with isThrottleFirst only the first click of each
     * CLICK_INTERVAL counts.
     */
    public static void onClickCommand(View view, BindingCommand clickCommand, boolean isThrottleFirst) {
        if (clickCommand == null) {
            view.setOnClickListener(null);
            return;
        }
        long[] last = {-CLICK_INTERVAL};
        view.setOnClickListener(v -> {
            long now = SystemClock.elapsedRealtime();
            if (isThrottleFirst && now - last[0] < CLICK_INTERVAL) {
                return;
            }
            last[0] = now;
            clickCommand.execute();
        });
    }
}
