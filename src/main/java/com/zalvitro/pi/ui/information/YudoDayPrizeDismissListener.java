/*
 * When the popup closes, calls readPrizeInfo with the activity's event id. viewModel is used here
 * without a null check.
 */
package com.zalvitro.pi.ui.information;

import razerdp.basepopup.BasePopupWindow;

class YudoDayPrizeDismissListener extends BasePopupWindow.OnDismissListener {
    final YudoDayActivity activity;

    YudoDayPrizeDismissListener(YudoDayActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onDismiss() {
        activity.viewModel.readPrizeInfo(activity.id);
    }
}
