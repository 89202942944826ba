/*
 * Callback pair that AliPayManager invokes with the parsed PayResult after a payment attempt.
 */
package com.zalvitro.pi.model.alipay;

public interface IPayCallback {
    void paySuccess(PayResult result);

    void payFailure(PayResult result);
}
