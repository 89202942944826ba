/*
 * Runnable that opens the loan car-order screen from the bridge's activity and then finishes that
 * activity, so the new screen replaces it.
 */
package com.zalvitro.pi.ui.account.rules;

import com.zalvitro.pi.ui.order.center.UserLoanBuyCarOrderActivity;

class OpenBuyCarOrderRunnable implements Runnable {
    final WebActivity.JsBridge holder;

    OpenBuyCarOrderRunnable(WebActivity.JsBridge holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.startActivity(UserLoanBuyCarOrderActivity.class);
        holder.activity.finish();
    }
}
