/*
 * Bridges page actions reported through WebJsManager.WebActionCallback to the hosting
 * ActivityWebRef. It closes the activity, steps the WebView back, opens the order confirmation
 * screen or starts a pay-order request.
 */
package com.zalvitro.pi.ui.web;

import android.os.Bundle;

import com.zalvitro.pi.model.alipay.PayInfo;
import com.zalvitro.pi.model.shopping.order.GoodsOrder;
import com.zalvitro.pi.ui.order.confirm.FlowOrderConfirmActivity;

class ActivityWebCallback implements WebJsManager.WebActionCallback {

    final ActivityWebRef activity;

    ActivityWebCallback(ActivityWebRef activity) {
        this.activity = activity;
    }

    @Override
    public void closeWindow() {
        this.activity.finish();
    }

    @Override
    public void webBack() {
        if (this.activity.webView != null) {
            // Posting makes goBack run on the WebView's UI thread, which WebView calls require,
            // whatever thread reported the action. A null webView makes this a no-op.
            this.activity.webView.post(() -> activity.webView.goBack());
        }
    }

    @Override
    public void webOrder(GoodsOrder goodsOrder) {
        Bundle bundle = new Bundle();
        // The order travels under the key goods_info. FlowOrderConfirmActivity's result comes back
        // to the activity under request code 4355.
        bundle.putSerializable("goods_info", goodsOrder);
        this.activity.startActivityForResult(FlowOrderConfirmActivity.class, bundle, 4355);
    }

    @Override
    public void webPay(PayInfo payInfo) {
        if (payInfo != null) {
            String payType = payInfo.getPayType();
            // Pay types 1 and 2 take the same path: payResultListener is registered as the request
            // callback, then the order is submitted. Any other type, or a null payInfo, does
            // nothing. getPayType must not return null here.
            if (payType.equals("1")) {
                this.activity.addReqCallback(this.activity.payResultListener).addOrder(payInfo);
            } else if (payType.equals("2")) {
                this.activity.addReqCallback(this.activity.payResultListener).addOrder(payInfo);
            } else if (payType.equals("3")) {
                //不支持

            }
        }

    }

}
