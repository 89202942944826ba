/*
 * Runs one step of a permission-request chain for background location. It decides whether to ask
 * at all, then either asks directly or first hands the request to an explain-reason callback. In
 * every other case it passes control on with finish(). requestAgain is the entry point that makes
 * the actual request through the builder.
 */
package unnamed;

import com.permissionx.guolindev.request.BaseTask;
import com.permissionx.guolindev.request.PermissionBuilder;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;

import android.os.Build;

import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;
import java.util.List;

public class BackgroundLocationRequest extends BaseTask {
    BackgroundLocationRequest(PermissionBuilder pb) {
        super(pb);
    }

    @Override
    public void request() {
        if (this.pb.shouldRequestBackgroundLocationPermission()) {
            // Below API 29, background location is not a separate runtime permission, so it is
            // moved from the special list into the won't-request list and the chain continues.
            if (Build.VERSION.SDK_INT < 29) {
                this.pb.specialPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
                this.pb.permissionsWontRequest.add("android.permission.ACCESS_BACKGROUND_LOCATION");
                finish();
                return;
            }
            if (!PermissionX.isGranted(this.pb.activity, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                boolean fineLocationGranted = PermissionX.isGranted(this.pb.activity, "android.permission.ACCESS_FINE_LOCATION");
                boolean coarseLocationGranted = PermissionX.isGranted(this.pb.activity, "android.permission.ACCESS_COARSE_LOCATION");
                // The request goes ahead only when fine or coarse location is already granted;
                // otherwise control falls through to finish().
                if (fineLocationGranted || coarseLocationGranted) {
                    PermissionBuilder pb = this.pb;
                    // With no explain callback registered, the permission is requested straight
                    // away.
                    if (pb.explainReasonCallback == null && pb.explainReasonCallbackWithBeforeParam == null) {
                        requestAgain(null);
                        return;
                    }
                    List<String> permissions = new ArrayList<>();
                    permissions.add("android.permission.ACCESS_BACKGROUND_LOCATION");
                    PermissionBuilder pb2 = this.pb;
                    ExplainReasonCallbackWithBeforeParam rationaleListener = pb2.explainReasonCallbackWithBeforeParam;
                    // The callback with the extra flag takes priority over the plain one and is
                    // passed true for that flag.
                    if (rationaleListener != null) {
                        rationaleListener.onExplainReason(getExplainScope(), permissions, true);
                        return;
                    } else {
                        pb2.explainReasonCallback.onExplainReason(getExplainScope(), permissions);
                        return;
                    }
                }
            }
        }
        finish();
    }

    @Override
    public void requestAgain(List<String> list) {
        // The list is ignored; the builder is always asked for background location and receives
        // this task.
        this.pb.requestAccessBackgroundLocationPermissionNow(this);
    }
}
