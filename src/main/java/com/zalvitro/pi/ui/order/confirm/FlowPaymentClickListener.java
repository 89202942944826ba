/*
 * Opens a new payment method popup on each debounced tap of the flow order's pay control. The
 * choice returns through FlowAlipayChooseListener, which reaches the activity through this
 * listener.
 */
package com.zalvitro.pi.ui.order.confirm;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.zalvitro.pi.views.popup.PaymentSelectionPopup;

class FlowPaymentClickListener extends ClickUtils.OnDebouncingClickListener {
    final FlowOrderConfirmActivity activity;

    FlowPaymentClickListener(FlowOrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncingClick(View v) {
        new PaymentSelectionPopup(activity)
                .setOnPaymentChooseListener(new FlowAlipayChooseListener(this))
                .showPopupWindow();
    }
}
