// Stand-in for cn.jpush.android.api.JPushInterface: no push service here; it keeps the alias it is given and delivers nothing.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class JPushInterface {

    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_ALIAS = "alias";
    private static boolean debugMode;

    public static void init(Context context) {
        if (debugMode) {
            Log.d("JPushInterface", "init: no push service on this machine");
        }
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Keeps the alias under which this device would receive pushes. */
    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString(KEY_ALIAS, alias).apply();
        if (debugMode) {
            Log.d("JPushInterface", "setAlias #" + sequence + ": " + alias);
        }
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove(KEY_ALIAS).apply();
        if (debugMode) {
            Log.d("JPushInterface", "deleteAlias #" + sequence);
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
