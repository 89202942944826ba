// Stands in for the app's MVVMHabit fork: the settings of its crash screen, applied through a builder.
package me.goldze.mvvmhabit.crash;

import android.app.Activity;

import java.io.Serializable;

import me.goldze.mvvmhabit.base.BaseApplication;

public final class CaocConfig implements Serializable {
    /** A crash while no page is shown ends the app without the crash screen. */
    public static final int BACKGROUND_MODE_SILENT = 0;
    /** A crash while no page is shown still opens the crash screen. */
    public static final int BACKGROUND_MODE_SHOW_CUSTOM = 1;
    /** A crash while no page is shown goes to the system's own handler. */
    public static final int BACKGROUND_MODE_CRASH = 2;

    int backgroundMode = BACKGROUND_MODE_SHOW_CUSTOM;
    boolean enabled = true;
    boolean showErrorDetails = true;
    boolean showRestartButton = true;
    boolean trackActivities = false;
    int minTimeBetweenCrashesMs = 3000;
    Integer errorDrawable;
    Class<? extends Activity> restartActivityClass;

    public static class Builder {
        private final CaocConfig config = new CaocConfig();

        public static Builder create() {
            return new Builder();
        }

        public Builder backgroundMode(int backgroundMode) {
            config.backgroundMode = backgroundMode;
            return this;
        }

        public Builder enabled(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        public Builder showErrorDetails(boolean showErrorDetails) {
            config.showErrorDetails = showErrorDetails;
            return this;
        }

        public Builder showRestartButton(boolean showRestartButton) {
            config.showRestartButton = showRestartButton;
            return this;
        }

        /** Keeps a log of the pages opened, shown with the error details. */
        public Builder trackActivities(boolean trackActivities) {
            config.trackActivities = trackActivities;
            return this;
        }

        /** A crash this soon after the last one goes to the system's handler, so a crash at start can't loop. */
        public Builder minTimeBetweenCrashesMs(int minTimeBetweenCrashesMs) {
            config.minTimeBetweenCrashesMs = minTimeBetweenCrashesMs;
            return this;
        }

        public Builder errorDrawable(Integer errorDrawable) {
            config.errorDrawable = errorDrawable;
            return this;
        }

        /** The page the crash screen's restart button opens. */
        public Builder restartActivity(Class<? extends Activity> restartActivityClass) {
            config.restartActivityClass = restartActivityClass;
            return this;
        }

        /** Puts the settings in force and installs the crash handler in the application. */
        public void apply() {
            CrashHandler.install(BaseApplication.getInstance(), config);
        }
    }
}
