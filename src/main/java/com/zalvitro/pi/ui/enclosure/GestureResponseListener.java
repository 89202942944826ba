/*
 * Handles the result of a remote-control gesture check on the enclosure screen. It re-enables the
 * control buttons and records mBoolNeedGesture from UserSession. It then either sends continue
 * orders or, for position 0, starts a remote-control or burglar-alarm request on the view model.
 */
package com.zalvitro.pi.ui.enclosure;

import android.text.TextUtils;

import com.zalvitro.pi.model.event.GestureEvent;

import unnamed.RemoteControlListener;
import unnamed.UserSession;

class GestureResponseListener implements RemoteControlListener {
    final EnclosureNewActivity activity;

    GestureResponseListener(EnclosureNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(GestureEvent event) {
        this.activity.setControlButtonEnable(true);
        if (event != null) {
            this.activity.mBoolNeedGesture = UserSession.compareTimesToSystemTime();
            // Example: clickPosition 120 goes to sendContinueOrders and returns. Positions 1 to 99
            // fall through and trigger no request.
            if (event.getClickPosition() > 99) {
                this.activity.sendContinueOrders(event.getClickPosition());
                return;
            }
            String type = UserSession.getRemoteControl();
            if (event.getClickPosition() == 0 && this.activity.mSceneResponse != null) {
                // A burglar value of exactly "1" sends the alarm-condition request with its time
                // and the remote-control type. An empty or other value sends reqRemoteControl(100)
                // instead.
                if (TextUtils.isEmpty(this.activity.mSceneResponse.getBurglar()) || !this.activity.mSceneResponse.getBurglar().equals("1")) {
                    this.activity.viewModel.reqRemoteControl(100);
                } else {
                    this.activity.viewModel.reqBurglarAlarmCondition(0, this.activity.mSceneResponse.getBurglar(), this.activity.mSceneResponse.getBurglarTime(), type);
                }
            }
        }
    }
}
