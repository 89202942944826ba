/*
 * Permission task that handles WRITE_SETTINGS within a PermissionBuilder flow. It finishes at once
 * when the permission was not requested or is already allowed. Below API 23, or when the target
 * SDK is below 23, it records the permission as granted. If the permission is still missing, it
 * hands it to an explain-reason callback when one exists, and otherwise finishes. requestAgain
 * passes control back to the builder.
 */
package unnamed;

import com.permissionx.guolindev.request.BaseTask;
import com.permissionx.guolindev.request.PermissionBuilder;

import android.Manifest;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

public class WriteSettingsPermissionRequest extends BaseTask {

    WriteSettingsPermissionRequest(PermissionBuilder builder) {
        super(builder);
    }

    @Override
    public void request() {
        // When the builder did not ask for WRITE_SETTINGS, this step passes straight on.
        if (pb.shouldRequestWriteSettingsPermission()) {
            // Both the device and the target SDK must be at least M for Settings.System.canWrite
            // to apply.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && pb.getTargetSdkVersion() >= Build.VERSION_CODES.M) {
                if (Settings.System.canWrite(pb.activity)) {
                    finish();
                } else {
                    // With no explain callback, the flow moves on without asking for the
                    // permission.
                    if (pb.explainReasonCallback != null || pb.explainReasonCallbackWithBeforeParam != null) {
                        List<String> permissions = new ArrayList<>();
                        permissions.add(Manifest.permission.WRITE_SETTINGS);
                        // The callback that takes the extra boolean is preferred, and true is
                        // passed to it as that argument.
                        if (pb.explainReasonCallbackWithBeforeParam != null) {
                            pb.explainReasonCallbackWithBeforeParam.onExplainReason(getExplainScope(), permissions, true);
                        } else {
                            pb.explainReasonCallback.onExplainReason(getExplainScope(), permissions);
                        }
                    } else {
                        finish();
                    }
                }
            } else {
                // Marks the permission granted and drops it from the special set, so later steps
                // do not ask for it again.
                pb.grantedPermissions.add(Manifest.permission.WRITE_SETTINGS);
                pb.specialPermissions.remove(Manifest.permission.WRITE_SETTINGS);
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void requestAgain(List<String> permissions) {
        // Called with the list shown to the user, which is ignored here; the builder runs the
        // settings request and receives this task back so it can resume the flow.
        pb.requestWriteSettingsPermissionNow(this);
    }
}
