/*
 * Turns a remote-control GestureEvent into the matching vehicle command, reading the fragment's
 * scene settings and calling its view model. Each non-null event first refreshes the fragment's
 * need-gesture flag. Positions above 99 go to the fragment's continue-orders path; every other
 * known position sends a control request with the stored remote password, using the event's
 * position as the request position. Positions 0 and 2 depend on mSceneResponse and may call
 * reqRemoteControl with 100 or 300 instead, both of which fall in the above-99 branch.
 */
package com.zalvitro.pi.ui.pi;

import android.text.TextUtils;

import com.zalvitro.pi.model.event.GestureEvent;

import unnamed.RemoteControlListener;
import unnamed.UserSession;

class RemoteGestureHandler implements RemoteControlListener {

    /**
     * The fragment whose fields are read and written on each event.
     */
    final CarFragment carFragment;

    RemoteGestureHandler(CarFragment carFragment) {
        this.carFragment = carFragment;
    }

    @Override
    public void onResponse(GestureEvent gestureEvent) {
        if (gestureEvent == null) {
            return;
        }
        carFragment.mBoolNeedGesture = UserSession.compareTimesToSystemTime();
        // The 100 and 300 passed to reqRemoteControl below land in this branch when their answers
        // return here.
        if (gestureEvent.getClickPosition() > 99) {
            carFragment.sendContinueOrders(gestureEvent.getClickPosition());
        } else {
            // 入参密码
            String pwd = UserSession.getRemoteControl();
            // A burglar value of "1" sends the alarm request with the scene's time. Any other
            // value, including empty, calls reqRemoteControl with 100 instead.
            if (gestureEvent.getClickPosition() == 0 && carFragment.mSceneResponse != null) {
                if (!TextUtils.isEmpty(carFragment.mSceneResponse.getBurglar()) && carFragment.mSceneResponse.getBurglar().equals("1")) {
                    carFragment.viewModel.requestBurglarAlarmCondition(0, carFragment.mSceneResponse.getBurglar(), carFragment.mSceneResponse.getBurglarTime(), pwd);
                } else {
                    carFragment.viewModel.reqRemoteControl(100);
                }
            }
            if (gestureEvent.getClickPosition() == 1 && carFragment.mSceneResponse != null) {
                // 空调模式为 0 或 4 时不发送
                if (carFragment.mSceneResponse.getAirModel().equals("0") || carFragment.mSceneResponse.getAirModel().equals("4")) {
                    return;
                }
                // Defaults to "1". Mode "1" uses the hot time and mode "2" the cold time when that
                // time is non-empty; any other mode keeps "1".
                String time = "1";
                if (carFragment.mSceneResponse.getAirModel().equals("1")) {
                    if (!TextUtils.isEmpty(carFragment.mSceneResponse.getAirHotTimeLong())) {
                        time = carFragment.mSceneResponse.getAirHotTimeLong();
                    }
                } else if (carFragment.mSceneResponse.getAirModel().equals("2")) {
                    if (!TextUtils.isEmpty(carFragment.mSceneResponse.getAirColdTimeLong())) {
                        time = carFragment.mSceneResponse.getAirColdTimeLong();
                    }
                }
                carFragment.viewModel.requestCarAirCondition(1, carFragment.mSceneResponse.getAir(), "0", "0", "0", time, "0", "0", carFragment.mSceneResponse.getAirModel(), pwd);
            }
            if (gestureEvent.getClickPosition() == 2 && carFragment.mSceneResponse != null) {
                // An all-lock value of "1" sends door switch 3. Otherwise reqRemoteControl is
                // called with 300.
                if (!TextUtils.isEmpty(carFragment.mSceneResponse.getAllLock()) && carFragment.mSceneResponse.getAllLock().equals("1")) {
                    carFragment.viewModel.requestCarDoorCondition(2, 3, pwd);
                } else {
                    carFragment.viewModel.reqRemoteControl(300);
                }
            }
            if (gestureEvent.getClickPosition() == 10) {
                carFragment.viewModel.requestCarAirCondition(10, "0", "0", "0", "0", "0", "0", "0", "4", pwd);
            }
            if (gestureEvent.getClickPosition() == 7) {
                carFragment.viewModel.requestCarAirCondition(7, "1", "0", "0", "0", "20", "1", "1", "2", pwd);
            }
            if (gestureEvent.getClickPosition() == 3) {
                carFragment.viewModel.requestCarDoorCondition(3, 0, pwd);
            }
            if (gestureEvent.getClickPosition() == 4) {
                carFragment.viewModel.requestCarDoorCondition(4, 3, pwd);
            }
            if (gestureEvent.getClickPosition() == 12) {
                // Models for which isA101 or isA301 is true send "0" as the lamp and others send
                // "1". Positions 12 and 11 differ only in switchs and duration.
                carFragment.viewModel.requestCarLampCondition(12, UserSession.isA101() || UserSession.isA301() ? "0" : "1", "0", "0", pwd);
            }
            if (gestureEvent.getClickPosition() == 11) {
                carFragment.viewModel.requestCarLampCondition(11, UserSession.isA101() || UserSession.isA301() ? "0" : "1", "1", "1", pwd);
            }
        }
    }
}
