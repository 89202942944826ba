/*
 * Opens the payment-method popup when clicked. The activity is registered as the choice listener,
 * so the chosen method is reported back to FlowOrderDetailActivity.
 */
package com.zalvitro.pi.ui.order.detail;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.zalvitro.pi.views.popup.PaymentSelectionPopup;

class FlowOrderPaymentClickListener extends ClickUtils.OnDebouncingClickListener {
    final FlowOrderDetailActivity activity;

    FlowOrderPaymentClickListener(FlowOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncingClick(View v) {
        new PaymentSelectionPopup(activity).setOnPaymentChooseListener(activity).showPopupWindow();
    }
}
