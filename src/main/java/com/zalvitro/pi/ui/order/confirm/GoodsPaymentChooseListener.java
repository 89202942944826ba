/*
 * Places the goods order after the user picks a payment method, with request argument 1 for Alipay
 * and 2 for WeChat Pay.
 */
package com.zalvitro.pi.ui.order.confirm;

import com.zalvitro.pi.app.YunduApplication;
import com.zalvitro.pi.views.popup.PaymentSelectionPopup;

import me.goldze.mvvmhabit.utils.ToastUtils;

class GoodsPaymentChooseListener implements PaymentSelectionPopup.PaymentChooseListener {
    final GoodsPaymentClickListener outer;

    GoodsPaymentChooseListener(GoodsPaymentClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onAlipayChoose() {
        outer.activity.viewModel.reqPlacePayOrder(outer.activity.getOrderRequest(1));
    }

    @Override
    public void onWechatPayChoose() {
        // WeChat Pay goes ahead only when the WeChat app is installed; otherwise a warning shows
        // and message 3 is posted after 1200 ms.
        if (YunduApplication.getIWXAPI().isWXAppInstalled()) {
            outer.activity.viewModel.reqPlacePayOrder(outer.activity.getOrderRequest(2));
        } else {
            ToastUtils.showWarningLong(2131690466);
            // Message 3 opens the WeChat download page
            outer.activity.payHandler.sendEmptyMessageDelayed(3, 1200);
        }
    }
}
