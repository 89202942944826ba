/*
 * Runs the payment countdown for a flow order. Each message handled shows one tick and posts the
 * next message one second later, so a single message starts a self-sustaining loop. The loop stops
 * when the activity is finishing or destroyed, or when the order status is no longer 1. When the
 * remaining seconds reach zero, it asks the activity to change the status to 2 instead.
 */
package com.zalvitro.pi.ui.order.detail;

import android.os.Handler;
import android.os.Message;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.zalvitro.databinding.R;

// Ticks once per second while the order awaits payment and shows the remaining time.
class FlowOrderCountDownHandler extends Handler {
    final FlowOrderDetailActivity activity;

    FlowOrderCountDownHandler(FlowOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Returning without posting ends the loop, so no more ticks reach a closed screen.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        // msg.what is never checked, so any message that arrives while the status is 1 counts as a
        // tick.
        if (activity.mOrder.orderStatus != 1) return;
        // For example, 125 seconds gives minute 2 and second 5, which are shown as 2, the minute
        // label, 05 and the second label.
        int minute = activity.mOrder.payTimeCountDown / 60;
        int second = activity.mOrder.payTimeCountDown % 60;
        // Minute and second are computed before this check, but they are not used on this path.
        // The status change replaces the tick, and no new message is posted.
        if (activity.mOrder.payTimeCountDown <= 0) {
            activity.executeChangeOrderStatus(2);
            return;
        }
        // The minute part is left out below one minute, and seconds under 10 get a leading zero.
        // So 9 seconds shows as 09 followed by the second label.
        String timeLabel = (minute > 0 ? (minute + activity.getString(R.string.minute)) : "")
                + (second < 10 ? ("0" + second) : second)
                + activity.getString(R.string.second);
        String timerContent = activity.getString(R.string.time_remain_none_color_x, timeLabel);
        activity.binding.orderLogistics.itemIsSelected.setText(
                new SpanUtils()
                        .append(activity.getString(R.string.todo_pay_order))
                        .setForegroundColor(ContextCompat.getColor(activity, R.color.color_3399ff))
                        .appendLine()
                        .append(timerContent).setForegroundColor(ContextCompat.getColor(activity, R.color.color_808080))
                        .create()
        );
        // The countdown lives in mOrder, so the decrement shows up anywhere else the order is
        // read.
        activity.mOrder.payTimeCountDown--;
        // Posting what 49 after 1000 ms is the only thing that keeps the loop going.
        sendEmptyMessageDelayed(49, 1000);
    }
}
