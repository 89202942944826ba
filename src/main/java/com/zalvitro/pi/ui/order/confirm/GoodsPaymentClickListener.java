/*
 * Checks the goods order pay button before payment. Taps while the points popup is open are
 * dropped, a missing address shows a warning, an order fully paid by points is placed at once with
 * request argument 0, and any other order opens the payment method popup.
 */
package com.zalvitro.pi.ui.order.confirm;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.zalvitro.pi.views.popup.PaymentSelectionPopup;

import me.goldze.mvvmhabit.utils.ToastUtils;

class GoodsPaymentClickListener extends ClickUtils.OnDebouncingClickListener {
    final GoodsOrderConfirmActivity activity;

    GoodsPaymentClickListener(GoodsOrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncingClick(View v) {
        if (activity.pointsPopup != null && activity.pointsPopup.isShowing()) {
            return;
        }
        if (activity.address == null) {
            ToastUtils.showWarningShort(2131689979);
            return;
        }
        // A full points payment never opens the method popup, and its argument 0 matches the
        // payType 0 branch in the order place observer.
        if (activity.viewModel.isFullPointsPay()) {
            activity.viewModel.reqPlacePayOrder(activity.getOrderRequest(0));
            return;
        }

        new PaymentSelectionPopup(activity)
                .setOnPaymentChooseListener(new GoodsPaymentChooseListener(this))
                .showPopupWindow();
    }
}
