/*
 * Reports whether the app may post notifications and, if not, can send the user to the system
 * settings screen.
 */
package com.zalvitro.pi.utils;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import me.goldze.mvvmhabit.base.BaseApplication;

public class NotificationHelper {

    @SuppressLint("NewApi")
    public static boolean isNotificationEnabled() {
        AppOpsManager manager = (AppOpsManager) BaseApplication.getInstance().getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = BaseApplication.getInstance().getApplicationInfo();
        String pkg = BaseApplication.getInstance().getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        int result=-1;
        try {
            // OP_POST_NOTIFICATION and the three-argument checkOpNoThrow are reached by
            // reflection, so any lookup or call failure lands in the catch and reports
            // notifications as off.
            Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
            // The field is static, so the object passed to get is ignored.
            int value = (int)opPostNotificationValue.get(Integer.class);
            result = (int)checkOpNoThrowMethod.invoke(manager, value, uid, pkg);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // Any mode other than MODE_ALLOWED, such as ignored or errored, counts as disabled.
        return (result == AppOpsManager.MODE_ALLOWED);
    }

    public static void requestPermission(){
        // Opens the top-level settings screen, not a page for this app; the user must find the
        // notification switch from there.
        Intent intent = new Intent("android.settings.SETTINGS"); // Open phone's system settings
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // Open new task， open phone's system settings
        BaseApplication.getInstance().startActivity(intent);
    }
}
