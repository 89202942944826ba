/*
 * Returns the per-app memory class that ActivityManager reports, in megabytes.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

public class MemoryUtil {


    public static int getMemoryClass(Context context) {

        return ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
    }


}
