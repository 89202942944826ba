/*
 * Wraps one AMapLocationClient per instance. The constructor creates it with a default
 * high-accuracy, single-shot option; callers then attach a listener and start, restart or stop
 * locating. setLocationOption swaps in a custom option, stopping an active client first, and keeps
 * it for getOption. The lock serialises client creation and the start, restart and stop calls on
 * one instance.
 */
package com.zalvitro.pi.ui.enclosure;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class LocationService {
    final Object lock = new Object();
    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption option;
    public AMapLocationClientOption defaultOption;

    public AMapLocationClientOption getDefaultLocationClientOption() {
        // Only the first call builds the option and applies it to the client. Later calls return
        // the same object without applying it again.
        if (defaultOption == null) {
            defaultOption = new AMapLocationClientOption();
            defaultOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            defaultOption.setNeedAddress(true);
            defaultOption.setOnceLocation(true);
            defaultOption.setWifiScan(true);
            defaultOption.setMockEnable(false);
            defaultOption.setInterval(2000);
            // This line needs locationClient to be set already; the constructor assigns it before
            // asking for the default option.
            locationClient.setLocationOption(defaultOption);
        }
        return defaultOption;
    }

    public AMapLocationClientOption getOption() {
        return option;
    }

    public LocationService(Context context) {
        synchronized (lock) {
            // On a new instance locationClient starts as null, so this branch runs once per
            // construction.
            if (locationClient == null) {
                locationClient = new AMapLocationClient(context);
                locationClient.setLocationOption(getDefaultLocationClientOption());
            }
        }
    }

    public boolean registerListener(AMapLocationListener listener) {
        // A null listener is rejected with false; any other listener is set on the client and true
        // is returned.
        if (listener == null) {
            return false;
        }
        locationClient.setLocationListener(listener);
        return true;
    }

    public void unregisterListener(AMapLocationListener listener) {
        if (listener != null) {
            locationClient.unRegisterLocationListener(listener);
        }
    }

    public boolean setLocationOption(AMapLocationClientOption option) {
        boolean isSuccess = false;
        if (option != null) {
            // A running client is stopped before the option changes and is not restarted, so
            // callers must call start again.
            if (locationClient.isStarted()) {
                locationClient.stopLocation();
            }
            this.option = option;
            locationClient.setLocationOption(option);
            isSuccess = true;
        }
        return isSuccess;
    }

    public void resetLocation() {
        synchronized (lock) {
            if (locationClient != null) {
                locationClient.startLocation();
            }
        }
    }

    public void start() {
        synchronized (lock) {
            if (locationClient != null) {
                locationClient.startLocation();
            }
        }
    }

    public void stop() {
        synchronized (lock) {
            if (locationClient != null && locationClient.isStarted()) {
                locationClient.stopLocation();
            }
        }
    }
}
