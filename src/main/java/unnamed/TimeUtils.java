/*
 * Static wrappers over SystemClock. uptimeMillis returns elapsedRealtime, which keeps counting
 * through deep sleep.
 */
package unnamed;

import android.os.SystemClock;

public class TimeUtils {
    //毫秒级
    public static final void sleep(long ms) {
        SystemClock.sleep(ms);
    }

    //毫秒级
    public static final long uptimeMillis() {
        return SystemClock.elapsedRealtime();
    }
}
