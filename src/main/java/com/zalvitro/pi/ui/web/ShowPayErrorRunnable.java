/*
 * Runnable posted to the UI thread by PayResultCallback when order info is missing or empty; it
 * shows a warning toast asking the user to retry.
 */
package com.zalvitro.pi.ui.web;

import me.goldze.mvvmhabit.utils.ToastUtils;

class ShowPayErrorRunnable implements Runnable {

    final PayResultCallback callback;

    ShowPayErrorRunnable(PayResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ToastUtils.showWarningShort("支付信息有误，请重试");

    }
}
