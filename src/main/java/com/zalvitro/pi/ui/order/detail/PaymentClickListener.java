/*
 * Debounced handler for the goods order's second controller button. When its text matches one
 * string resource, it opens the payment selection popup with the activity as chooser listener.
 * Otherwise it asks the view model to confirm receipt of the order.
 */
package com.zalvitro.pi.ui.order.detail;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.zalvitro.pi.views.popup.PaymentSelectionPopup;

class PaymentClickListener extends ClickUtils.OnDebouncingClickListener {
    final GoodsOrderDetailActivity activity;

    PaymentClickListener(GoodsOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncingClick(View view) {
        // Decided by text, so any label other than that resource leads to the confirm-receipt
        // request.
        if (activity.binding.orderController.secondText.getText().equals(activity.getString(2131689536))) {
            // 选择付款方式
            new PaymentSelectionPopup(activity)
                    .setOnPaymentChooseListener(activity)
                    .showPopupWindow();
        } else {
            // 确认收货
            activity.viewModel.reqOrderConfirmReceipt(activity.orderId);
        }
    }
}
