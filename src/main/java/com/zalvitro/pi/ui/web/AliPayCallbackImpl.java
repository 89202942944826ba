/*
 * Receives a payment outcome as an IPayCallback, writes a success or failure memo into the
 * PayResult, and hands that same object to the activity's sendMsgToJs, so the page is told in both
 * cases.
 */
package com.zalvitro.pi.ui.web;

import com.zalvitro.pi.model.alipay.IPayCallback;
import com.zalvitro.pi.model.alipay.PayResult;

class AliPayCallbackImpl implements IPayCallback {

    final ActivityWebRef activity;

    AliPayCallbackImpl(ActivityWebRef activity) {
        this.activity = activity;
    }

    @Override
    public void paySuccess(PayResult payResult) {
        payResult.setMemo("支付成功");
        this.activity.sendMsgToJs(payResult);
    }

    @Override
    public void payFailure(PayResult payResult) {
        payResult.setMemo("支付失败");
        this.activity.sendMsgToJs(payResult);

    }
}
