/*
 * Reacts to the method picked in the flow order's payment popup by placing the flow order through
 * the activity's view model, with request argument 1 for Alipay and 2 for WeChat Pay.
 */
package com.zalvitro.pi.ui.order.confirm;

import com.zalvitro.pi.app.YunduApplication;
import com.zalvitro.pi.views.popup.PaymentSelectionPopup;

import me.goldze.mvvmhabit.utils.ToastUtils;

class FlowAlipayChooseListener implements PaymentSelectionPopup.PaymentChooseListener {
    final FlowPaymentClickListener outer;

    FlowAlipayChooseListener(FlowPaymentClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onAlipayChoose() {
        if (outer.activity.viewModel != null) {
            outer.activity.viewModel.reqPlaceFlowOrder(outer.activity.getOrderRequest(1));
        }
    }

    @Override
    public void onWechatPayChoose() {
        // WeChat Pay goes ahead only when the app is installed and the view model exists;
        // otherwise the same warning shows and message 3 is posted after 1200 ms.
        if (YunduApplication.getIWXAPI().isWXAppInstalled() && outer.activity.viewModel != null) {
            outer.activity.viewModel.reqPlaceFlowOrder(outer.activity.getOrderRequest(2));
        } else {
            ToastUtils.showWarningLong(2131690466);
            // Message 3 opens the WeChat download page
            outer.activity.payHandler.sendEmptyMessageDelayed(3, 1200);
        }
    }
}
