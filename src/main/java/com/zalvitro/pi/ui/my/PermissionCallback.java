/*
 * Callback with one method for a full grant and one that receives the denied permission names.
 */
package com.zalvitro.pi.ui.my;

import java.util.List;

public interface PermissionCallback {
    void onGranted();

    void onDenied(List<String> deniedPermissions);
}
