/*
 * Wraps blankj PermissionUtils requests for camera, microphone, storage, location and phone-state
 * access behind granted and denied callbacks. Each public request method picks a set of permission
 * groups and a PermissionType, then hands off to request. That method shows a rationale popup
 * before the system prompt. On a permanent denial it shows a popup offering the app's settings
 * page instead of calling the denied callback. PermissionType selects the popup text, and NONE
 * skips both popups. Popups are built on the top activity returned by ActivityUtils.
 */
package com.zalvitro.pi.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.views.popup.NormalPopup;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.KLog;

public final class PermissionHelper {

    private PermissionHelper() {

    }

    /**
     * Lazily creates the single shared helper with double-checked locking. The helper keeps no
     * per-request state, so every caller can use the same instance.
     */
    public static PermissionHelper getInstance() {
        if (instance == null) {
            synchronized (PermissionHelper.class) {
                if (instance == null) {
                    instance = new PermissionHelper();
                }
            }
        }
        return instance;
    }

    private static PermissionHelper instance = null;

    public final void requestCameraAndStorage(PermissionGrantedCallback grantedCallback, PermissionDeniedCallback deniedCallback) {
        this.request(grantedCallback, deniedCallback, PermissionType.DEFAULT, "CAMERA", "STORAGE");
    }

    public final void requestCameraRecordAndStorage(PermissionGrantedCallback grantedCallback, PermissionDeniedCallback deniedCallback) {
        this.request(grantedCallback, deniedCallback, PermissionType.DEFAULT, "CAMERA", "MICROPHONE", "STORAGE");
    }

    @SuppressLint("WrongConstant")
    public final void requestLocation(PermissionGrantedCallback grantedCallback, PermissionDeniedCallback deniedCallback) {
        // Above API level 28 the fine and coarse location permissions are listed alongside the
        // LOCATION group, hence the suppressed lint check for non-constant permission strings.
        // Older levels request the group alone.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            this.request(grantedCallback, deniedCallback, PermissionType.LOCATION, "LOCATION", Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        } else {
            this.request(grantedCallback, deniedCallback, PermissionType.LOCATION, "LOCATION");
        }
    }

    @SuppressLint("WrongConstant")
    public final void requestLocationOneTime(PermissionGrantedCallback grantedCallback, PermissionDeniedCallback deniedCallback) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            // NONE makes the rationale step continue without a popup. A permanent denial then ends
            // with neither a settings popup nor the denied callback.
            this.request(grantedCallback, deniedCallback, PermissionType.NONE, "LOCATION", Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        } else {
            this.request(grantedCallback, deniedCallback, PermissionType.NONE, "LOCATION");
        }
    }

    @SuppressLint("WrongConstant")
    public final void requestReadPhoneState(PermissionGrantedCallback grantedCallback, PermissionDeniedCallback deniedCallback) {
        // Continues with the granted callback whatever the user chose
        PermissionUtils.permission(Manifest.permission.READ_PHONE_STATE)
                .callback((isAllGranted, permissionsGranted, permissionsDeniedForever, permissionsDenied) -> {
                    if (grantedCallback != null) {
                        grantedCallback.onPermissionGranted();
                    }
                }).request();
    }

    public final void requestStorage(PermissionGrantedCallback grantedCallback, PermissionDeniedCallback deniedCallback) {
        this.request(grantedCallback, deniedCallback, PermissionType.DEFAULT, "STORAGE");
    }

    /**
     * Both callbacks may be null. If everything is granted, the granted callback runs. If anything
     * is permanently denied, only the settings popup appears and deniedCallback is not called.
     * Otherwise the denied callback runs. For example, camera granted but storage denied once
     * calls deniedCallback.
     */
    private void request(PermissionGrantedCallback grantedCallback, PermissionDeniedCallback deniedCallback, PermissionType permissionType, String... permissions) {
        PermissionUtils.permission(permissions)
                .rationale((activity, shouldRequest) ->
                        showRationaleDialog(permissionType, shouldRequest))
                .callback((isAllGranted, permissionsGranted, permissionsDeniedForever, permissionsDenied) -> {
                    if (isAllGranted) {
                        KLog.d("permissionsGranted = " + permissionsGranted.toString());
                        if (grantedCallback != null) {
                            grantedCallback.onPermissionGranted();
                        }
                        return;
                    }
                    KLog.d("permissionsDeniedForever = " + permissionsDeniedForever.toString(),
                            ", permissionsDenied = " + permissionsDenied.toString());
                    // A permanent denial wins over ordinary denials in the same result, because
                    // only the settings page can change a permission the system will no longer
                    // prompt for.
                    if (!permissionsDeniedForever.isEmpty()) {
                        showOpenAppSettingDialog(permissionType);
                    } else {
                        if (deniedCallback != null) {
                            deniedCallback.onPermissionDenied();
                        }
                    }
                })
                .request();
    }

    private void showOpenAppSettingDialog(PermissionType permissionType) {
        // NONE returns here, so that request path reports nothing back to the caller.
        if (permissionType == PermissionType.NONE) {
            return;
        }
        Activity activity = ActivityUtils.getTopActivity();
        int resId;
        // READ_PHONE_STATE and LOCATION have their own message. DEFAULT and any other type share
        // the camera/record/storage message.
        switch (permissionType) {
            case READ_PHONE_STATE: {
                resId = R.string.permission_read_phone_state;
                break;
            }
            case LOCATION: {
                resId = R.string.permission_location;
                break;
            }
            case DEFAULT:
            default: {
                resId = R.string.permission_camera_record_and_storage;
                break;
            }
        }
        NormalPopup popup = new NormalPopup(activity, null, BaseApplication.getInstance().getString(resId), false, 0, 0);
        popup.showPopupWindow();
        // A click result of 1 opens this app's details page in system settings. Every click result
        // closes the popup.
        popup.setClick(res -> {
            if (res == 1) {
                PermissionUtils.launchAppDetailsSettings();
            }
            popup.dismiss();
        });
    }

    private void showRationaleDialog(PermissionType permissionType, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        // With NONE the request proceeds straight to the system prompt.
        if (permissionType == PermissionType.NONE) {
            shouldRequest.again(true);
            return;
        }
        Activity activity = ActivityUtils.getTopActivity();
        int resId;
        switch (permissionType) {
            case READ_PHONE_STATE: {
                resId = R.string.permission_read_phone_state_rationale;
                break;
            }
            case LOCATION: {
                resId = R.string.permission_location_rationale;
                break;
            }
            case DEFAULT:
            default: {
                resId = R.string.permission_camera_record_and_storage_rationale;
                break;
            }
        }
        NormalPopup popup = new NormalPopup(activity, null, BaseApplication.getInstance().getString(resId), false, 0, 0);
        popup.showPopupWindow();
        // Result 1 continues to the system prompt and 0 declines it. Any other result only closes
        // the popup without answering shouldRequest.
        popup.setClick(res -> {
            if (res == 1) {
                shouldRequest.again(true);
            } else if (res == 0) {
                shouldRequest.again(false);
            }
            popup.dismiss();
        });
    }

    public enum PermissionType {
        NONE, DEFAULT, READ_PHONE_STATE, LOCATION
    }

    public interface PermissionGrantedCallback {
        void onPermissionGranted();
    }

    public interface PermissionDeniedCallback {
        void onPermissionDenied();
    }
}
