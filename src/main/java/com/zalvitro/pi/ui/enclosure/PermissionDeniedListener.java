/*
 * Permission-denied callback from PermissionHelper for EnclosureNewActivity; its body is empty, so
 * a denial causes no action here.
 */
package com.zalvitro.pi.ui.enclosure;

import com.zalvitro.pi.utils.PermissionHelper;

class PermissionDeniedListener implements PermissionHelper.PermissionDeniedCallback {
    final EnclosureNewActivity activity;

    PermissionDeniedListener(EnclosureNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionDenied() {

    }
}
