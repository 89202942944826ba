package com.zalvitro.pi.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests and the sorting of their results: all granted, denied, or denied
 * with "don't ask again".
 */
public class PermissionUtils {

    private PermissionUtils() {
    }

    public static void requestPermission(Activity activity, String permission, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    /**
     * Checks every permission of a finished request. All granted calls onHasPermission. Otherwise
     * the denied ones go to onUserHasAlreadyTurnedDown while the system may still ask for any of
     * them, else to onUserHasAlreadyTurnedDownAndDontAsk.
     */
    public static void onRequestMorePermissionsResult(Activity activity, String[] permissions, PermissionCallback callback) {
        List<String> denied = new ArrayList<>();
        boolean canAskAgain = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    canAskAgain = true;
                }
            }
        }
        if (denied.isEmpty()) {
            callback.onHasPermission();
        } else if (canAskAgain) {
            callback.onUserHasAlreadyTurnedDown(denied.toArray(new String[0]));
        } else {
            callback.onUserHasAlreadyTurnedDownAndDontAsk(denied.toArray(new String[0]));
        }
    }

    public interface PermissionCallback {
        void onHasPermission();

        void onUserHasAlreadyTurnedDown(String... permission);

        void onUserHasAlreadyTurnedDownAndDontAsk(String... permission);
    }
}
