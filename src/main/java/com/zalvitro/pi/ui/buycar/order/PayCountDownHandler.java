/*
 * Drives the unpaid order's countdown. Each message 305 shows payTimeCountDown seconds as mm:ss,
 * decrements the count and reschedules itself one second later. It stops once the order leaves
 * status 0; when the count reaches zero it changes the order status to 4 instead.
 */
package com.zalvitro.pi.ui.buycar.order;

import android.os.Handler;
import android.os.Message;

/**
 * 支付倒计时
 */
class PayCountDownHandler extends Handler {
    final BuyCarOrderDetailActivity activity;

    PayCountDownHandler(BuyCarOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 305) {
            if (activity.mOrder.orderStatus != 0)
                return;
            int minute = activity.mOrder.payTimeCountDown / 60;
            int second = activity.mOrder.payTimeCountDown % 60;

            if (activity.mOrder.payTimeCountDown <= 0) {
                //倒计时结束，更改订单状态
                activity.executeChangeOrderStatus(4);
                return;
            } else {
                // Each part is zero-padded to two digits: 125 seconds gives "02:05" and 600 gives
                // "10:00".
                String text = (minute > 0 ? (minute > 9 ? minute : ("0" + minute)) : "00")
                        + ":"
                        + (second > 0 ? (second > 9 ? second : ("0" + second)) : "00");
                activity.binding.status.tvStatusStep1Countdown.setText(text);
                activity.mOrder.payTimeCountDown--;
                sendEmptyMessageDelayed(305, 1000);
            }

        }
    }
}
