package com.zalvitro.pi.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.UUID;

import me.goldze.mvvmhabit.base.BaseApplication;

/**
 * Device facts sent with login, registration and trust-device requests. The device id (IMEI where
 * the system still hands it out) is also the push alias and the password-crypto key.
 */
public class DeviceUtils {

    /**
     * Device type code of this client: Android.
     */
    public static final int DEVICE_TYPE_ANDROID = 1;

    private static String deviceId;

    private DeviceUtils() {
    }

    public static int getDeviceType() {
        return DEVICE_TYPE_ANDROID;
    }

    public static String getDeviceProduct() {
        return Build.PRODUCT;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * The IMEI when READ_PHONE_STATE is granted and the system gives it (before Android 10), else
     * the ANDROID_ID, else an id made once for this install and kept. Never empty.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static synchronized String getImei() {
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        Context context = BaseApplication.getInstance();
        String id = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    id = tm.getDeviceId();
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        if (TextUtils.isEmpty(id)) {
            SharedPreferences sp = context.getSharedPreferences("device", Context.MODE_PRIVATE);
            id = sp.getString("device_id", null);
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString().replace("-", "");
                sp.edit().putString("device_id", id).apply();
            }
        }
        deviceId = id;
        return deviceId;
    }
}
