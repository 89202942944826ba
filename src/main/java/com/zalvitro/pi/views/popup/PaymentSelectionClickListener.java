/*
 * Debounced click handler for a PaymentSelectionPopup's confirm action: it closes the popup, then
 * reports the chosen payment channel to the popup's listener.
 */
package com.zalvitro.pi.views.popup;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;

class PaymentSelectionClickListener extends ClickUtils.OnDebouncingClickListener {

    final PaymentSelectionPopup popup;

    PaymentSelectionClickListener(PaymentSelectionPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onDebouncingClick(View v) {
        // The popup is dismissed before the null check, so a click closes it even when nobody
        // listens.
        popup.dismiss();
        if (popup.listener == null) {
            return;
        }
        // Only channel value 1 maps to Alipay; every other value, including an unset 0, falls
        // through to WeChat Pay.
        if (popup.selectedChannel == 1) {
            popup.listener.onAlipayChoose();
        } else {
            popup.listener.onWechatPayChoose();
        }
    }
}
