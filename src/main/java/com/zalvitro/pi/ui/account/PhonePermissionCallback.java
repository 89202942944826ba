/*
 * Reacts to permission refusals on an AccountActivity, and acts only when READ_PHONE_STATE is
 * among the permissions it was built with. A plain refusal gets an explanation dialog that either
 * asks again or cancels and closes the activity. A refusal after which the system no longer
 * prompts hands off to the activity's settings dialog instead.
 */
package com.zalvitro.pi.ui.account;

import android.Manifest;
import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.zalvitro.pi.utils.PermissionUtils;

class PhonePermissionCallback implements PermissionUtils.PermissionCallback {

    final AccountActivity activity;
    final String[] permissions;

    PhonePermissionCallback(AccountActivity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public void onHasPermission() {

    }

    @Override
    public void onUserHasAlreadyTurnedDown(String... permission) {
        // Scans the constructor's permissions array, not the varargs argument. An empty array, or
        // one without READ_PHONE_STATE, returns without showing anything.
        int length = permissions.length;
        if (length == 0) return;
        int index = -1;
        for (int i = 0; i < length; i++) {
            if (TextUtils.equals(Manifest.permission.READ_PHONE_STATE, permissions[i])) {
                index = i;
                break;
            }
        }
        if (index == -1) return;
        new AlertDialog.Builder(activity)
                .setTitle("应用权限申请提示")
                .setMessage("APP登录需要得到您的设备识别码来加以区分")
                .setPositiveButton("重新授权", (dialog, which) -> {
                    // Asks again for only the phone-state permission, using request code 1.
                    PermissionUtils.requestPermission(activity, Manifest.permission.READ_PHONE_STATE, 1);
                })
                .setNegativeButton("残忍拒绝", (dialog, which) -> {
                    // RESULT_CANCELED is set before finish so that a caller that started this
                    // screen for a result sees the refusal.
                    activity.setResult(Activity.RESULT_CANCELED);
                    activity.finish();
                })
                .show();
    }

    @Override
    public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
        // Uses the same READ_PHONE_STATE check as onUserHasAlreadyTurnedDown, but ends in the
        // settings dialog, because asking again would not prompt the user.
        int length = permissions.length;
        if (length == 0) return;
        int index = -1;
        for (int i = 0; i < length; i++) {
            if (TextUtils.equals(Manifest.permission.READ_PHONE_STATE, permissions[i])) {
                index = i;
                break;
            }
        }
        if (index == -1) return;
        activity.showMissingPermissionDialog();
    }
}
