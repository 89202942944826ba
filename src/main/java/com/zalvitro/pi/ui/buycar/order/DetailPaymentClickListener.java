/*
 * On a debounced tap of the detail screen's pay button, opens a payment selection popup. The
 * choice is handled by a DetailPaymentChooseListener that keeps this listener as its route to the
 * activity.
 */
package com.zalvitro.pi.ui.buycar.order;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.zalvitro.pi.views.popup.PaymentSelectionPopup;

/**
 * 立即支付
 */
class DetailPaymentClickListener extends ClickUtils.OnDebouncingClickListener {
    final BuyCarOrderDetailActivity activity;

    DetailPaymentClickListener(BuyCarOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncingClick(View v) {
        new PaymentSelectionPopup(activity)
                .setOnPaymentChooseListener(new DetailPaymentChooseListener(DetailPaymentClickListener.this))
                .showPopupWindow();
    }
}
