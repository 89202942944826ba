/*
 * Handles the CALL_PHONE runtime permission result requested by WebJsManager.dialPhoneTel. It
 * dials the number it was built with when the permission is granted and prompts the user when it
 * is denied.
 */
package com.zalvitro.pi.ui.web;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.zalvitro.pi.ui.my.PermissionCallback;

import java.util.List;

class CallPermissionListener implements PermissionCallback {

    final WebJsManager manager;
    final String phoneNumber;

    CallPermissionListener(WebJsManager manager, String phoneNumber) {
        this.manager = manager;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onGranted() {
        Log.d("WebJsManager", "拨打权限同意了");
        // The permission is checked again before ACTION_CALL, which throws a SecurityException
        // without it. If it is still not granted, the call is skipped silently.
        if (ContextCompat.checkSelfPermission(this.manager.context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        } else {
            this.manager.context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + this.phoneNumber)));
        }
    }

    @Override
    public void onDenied(List<String> deniedPermission) {
        // One log line and one toast are produced per denied permission; an empty list shows
        // nothing.
        for (String permission : deniedPermission) {
            Log.d("WebJsManager", "被拒绝权限：" + permission);
            this.manager.showToast("请开启电话权限");
        }
    }
}
