/*
 * Finishes the user guide activity as soon as its popup is dismissed.
 */
package com.zalvitro.pi.ui.my;

import razerdp.basepopup.BasePopupWindow;

class UserGuideDismissListener extends BasePopupWindow.OnDismissListener {

    final UserGuideActivity activity;

    UserGuideDismissListener(final UserGuideActivity activity) {
        this.activity = activity;

    }
    @Override
    public void onDismiss() {
        activity.finish();

    }
}
