/*
 * Runs a once-per-second pay countdown on the activity's order. Each message writes the remaining
 * minutes and seconds into the logistics text and posts the next message one second later. At
 * zero, it asks the activity to change the order to status 7 instead.
 */
package com.zalvitro.pi.ui.order.detail;

import android.os.Handler;
import android.os.Message;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;

class CountDownHandler extends Handler {
    final GoodsOrderDetailActivity activity;

    CountDownHandler(GoodsOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The loop ends once the order leaves status 2, because no further message is posted.
        if (activity.mOrder.orderStatus != 2) {
            return;
        }

        // Example: 125 seconds gives min 2 and sec 5. A sec below 10 gets a leading zero, so 05,
        // and with min 0 the minute part is left empty.
        int min = activity.mOrder.payTimeCountDown / 60;
        int sec = activity.mOrder.payTimeCountDown % 60;

        if (activity.mOrder.payTimeCountDown <= 0) {
            // 倒计时结束，自动取消该单
            activity.executeChangeOrderStatus(7);
        } else {
            String minStr = min > 0 ? min + activity.getString(2131690034) : "";
            String secStr = sec < 10 ? "0" + sec : sec + "";
            String tipContent = activity.getString(2131690050, minStr + secStr + activity.getString(2131690134));
            CharSequence span = new SpanUtils()
                    .append(activity.getString(2131690074))
                    .setForegroundColor(ContextCompat.getColor(activity, 2131099966))
                    .appendLine()
                    .append(tipContent)
                    .setForegroundColor(ContextCompat.getColor(activity, 2131099812))
                    .create();
            activity.binding.orderLogistics.itemIsSelected.setText(span);
            // Decremented after display, so the last value shown is 1 and the next message, at 0,
            // triggers the status change.
            activity.mOrder.payTimeCountDown--;
            sendEmptyMessageDelayed(0x31, 1000);
        }
    }

}
