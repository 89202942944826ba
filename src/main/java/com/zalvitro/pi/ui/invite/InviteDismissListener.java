/*
 * Calls the detail activity's updateReceivedSuccess once the popup this listener is attached to is
 * dismissed, so that step waits until the popup has closed.
 */
package com.zalvitro.pi.ui.invite;

import razerdp.basepopup.BasePopupWindow;

class InviteDismissListener extends BasePopupWindow.OnDismissListener{
    final InviteDetailedActivity activity;
    InviteDismissListener(InviteDetailedActivity activity){
        this.activity=activity;
    }
    @Override
    public void onDismiss() {
        activity.updateReceivedSuccess();
    }
}
