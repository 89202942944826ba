/*
 * Leaves the payment result screen for the paid order's detail, choosing the flow or goods detail
 * screen from the result's order type. When the result screen was opened from a detail page, it
 * goes back instead.
 */
package com.zalvitro.pi.ui.order.confirm;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.zalvitro.pi.ui.order.detail.FlowOrderDetailActivity;
import com.zalvitro.pi.ui.order.detail.GoodsOrderDetailActivity;

class PayResultDetailClickListener extends ClickUtils.OnDebouncingClickListener {

    final OrderPayResultActivity payResultActivity;

    PayResultDetailClickListener(OrderPayResultActivity payResultActivity) {
        this.payResultActivity = payResultActivity;
    }

    @Override
    public void onDebouncingClick(View v) {
        if (payResultActivity.mPayResult.isFromDetail) {
            payResultActivity.onBackPressed();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("order_id", payResultActivity.mPayResult.orderId);
            // An order that is neither a flow nor a goods order starts no screen, but the result
            // screen is still finished below.
            if (payResultActivity.mPayResult.isFLowOrder()) {
                payResultActivity.startActivity(FlowOrderDetailActivity.class, bundle);
            } else if (payResultActivity.mPayResult.isGoodsOrder()) {
                payResultActivity.startActivity(GoodsOrderDetailActivity.class, bundle);
            }
            payResultActivity.finish();
        }
    }
}
