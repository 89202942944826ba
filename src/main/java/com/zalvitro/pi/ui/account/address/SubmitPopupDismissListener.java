/*
 * When the submit popup is dismissed, it clears the activity's reference to it, sets a result code
 * if the submit succeeded, and closes the activity.
 */
package com.zalvitro.pi.ui.account.address;

import razerdp.basepopup.BasePopupWindow;

class SubmitPopupDismissListener extends BasePopupWindow.OnDismissListener {

    final AddressListActivity activity;

    SubmitPopupDismissListener(AddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // Cleared first, so the activity no longer refers to a popup that has been dismissed.
        activity.submitPopup = null;
        if (activity.submitSuccess) {
            // The result code is set only on success; otherwise the activity finishes without
            // setting one.
            activity.setResult(AddressListActivity.INVITE_ADDRESS_RESULT_CODE);
        }
        activity.finish();
    }
}
