package unnamed;

import android.Manifest;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

public class WriteSettingsPermissionRequest extends PermissionRequest {

    WriteSettingsPermissionRequest(PermissionBuilder builder) {
        super(builder);
    }

    @Override
    public void request() {
        if (builder.shouldRequestWriteSettingsPermission()) {
            // The permission is checked at runtime only when both the device and the target SDK
            // are at least M. Otherwise it counts as granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && builder.getTargetSdkVersion() >= Build.VERSION_CODES.M) {
                if (Settings.System.canWrite(builder.context)) {
                    finish();
                } else {
                    // Without a rationale hook, the request ends and the permission is still not
                    // granted.
                    if (builder.rationaleCallback != null || builder.rationaleListener != null) {
                        List<String> permissions = new ArrayList<>();
                        permissions.add(Manifest.permission.WRITE_SETTINGS);
                        if (builder.rationaleListener != null) {
                            builder.rationaleListener.onExplainReason(scope, permissions, true);
                        } else {
                            builder.rationaleCallback.onExplainReason(scope, permissions);
                        }
                    } else {
                        finish();
                    }
                }
            } else {
                // Removed from the pending list so that no later step asks for it again.
                builder.grantedPermissions.add(Manifest.permission.WRITE_SETTINGS);
                builder.permissionsToRequest.remove(Manifest.permission.WRITE_SETTINGS);
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void requestAgain(List<String> permissions) {
        // The passed list is ignored. Only write-settings is requested again.
        builder.requestWriteSettingsPermissionNow(this);
    }
}
