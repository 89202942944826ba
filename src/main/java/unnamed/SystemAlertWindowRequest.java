/*
 * Handles the overlay-drawing permission step of a PermissionX request chain. The step finishes at
 * once when the permission is not asked for, is already granted, or is granted at install on older
 * platforms. Otherwise an explain-reason callback is shown when one is set. requestAgain is then
 * used to open the real request through the builder.
 */
package unnamed;

import com.permissionx.guolindev.request.BaseTask;
import com.permissionx.guolindev.request.PermissionBuilder;

import android.Manifest;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

public class SystemAlertWindowRequest extends BaseTask {

    SystemAlertWindowRequest(PermissionBuilder builder) {
        super(builder);
    }

    @Override
    public void request() {
        if (pb.shouldRequestSystemAlertWindowPermission()) {
            // The runtime check applies only when both the device and the target SDK are API 23 or
            // higher.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    pb.getTargetSdkVersion() >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(pb.activity)) {
                    finish();
                } else {
                    // Without an explain-reason callback, the step ends here and makes no request.
                    if (pb.explainReasonCallback != null || pb.explainReasonCallbackWithBeforeParam != null) {
                        List<String> permissionList = new ArrayList<>();
                        permissionList.add(Manifest.permission.SYSTEM_ALERT_WINDOW);
                        // The variant with a "before" flag takes priority and receives true. The
                        // list always holds just the one permission.
                        if (pb.explainReasonCallbackWithBeforeParam != null) {
                            pb.explainReasonCallbackWithBeforeParam.onExplainReason(getExplainScope(), permissionList, true);
                        } else {
                            pb.explainReasonCallback.onExplainReason(getExplainScope(), permissionList);
                        }
                    } else {
                        finish();
                    }
                }
            } else {
                // Below API 23 the overlay permission is granted at install time
                pb.grantedPermissions.add(Manifest.permission.SYSTEM_ALERT_WINDOW);
                // Also removes the permission from the denied set, so it is never reported as both
                // granted and denied.
                pb.deniedPermissions.remove(Manifest.permission.SYSTEM_ALERT_WINDOW);
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void requestAgain(List<String> permissions) {
        // Called after the explanation. The builder then starts the overlay-permission request
        // with this task as the one to resume.
        pb.requestSystemAlertWindowPermissionNow(this);
    }
}
