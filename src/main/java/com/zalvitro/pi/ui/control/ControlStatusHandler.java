/*
 * Runs the periodic status poll for ControlActivity: each REQ_CURRENT_STATUS message sends request
 * 99 and queues the next one 5 seconds later.
 */
package com.zalvitro.pi.ui.control;

import android.os.Handler;
import android.os.Message;

import unnamed.UserSession;

class ControlStatusHandler extends Handler {
    final ControlActivity activity;

    ControlStatusHandler(ControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == ControlActivity.REQ_CURRENT_STATUS) {
            // The loop stops when the session is neither A101 nor A301 or the view model is null,
            // since no next message is queued then.
            if (UserSession.isA101() || UserSession.isA301()) {
                if (activity.viewModel != null) {
                    activity.viewModel.requestVehicleStatus(99);
                    activity.mHandler.sendEmptyMessageDelayed(ControlActivity.REQ_CURRENT_STATUS, 5000);
                }
            }
        }
    }
}
