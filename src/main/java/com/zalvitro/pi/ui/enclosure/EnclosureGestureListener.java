package com.zalvitro.pi.ui.enclosure;

import android.text.TextUtils;

import com.zalvitro.pi.model.event.GestureEvent;

import unnamed.RemoteControlListener;
import unnamed.UserSession;

class EnclosureGestureListener implements RemoteControlListener{


    final EnclosureActivity activity;
    EnclosureGestureListener(EnclosureActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(GestureEvent event) {
        // The button is re-enabled before the null check, so it comes back even when the request
        // failed.
        activity.setButtonStatus(true);
        if(event == null){//无数据返回或出错
            return;
        }

        activity.mBoolNeedGesture =  UserSession.compareTimesToSystemTime();
        // Positions above 99 go to sendContinueOrders. Position 0 with a scene response either
        // sends the burglar alarm when burglar is "1" or repeats remote control with position 100.
        // That repeat comes back here and takes the first branch.
        if (event.getClickPosition() > 99) {
            activity.sendContinueOrders(event.getClickPosition());
        } else {
            String gesturePassword = UserSession.getRemoteControl();
            if (event.getClickPosition() == 0 && activity.mSceneResponse != null) {
                if (!TextUtils.isEmpty(activity.mSceneResponse.getBurglar())
                        && activity.mSceneResponse.getBurglar().equals("1")) {
                    activity.viewModel.requestBurglarAlarmCondition(0,
                            activity.mSceneResponse.getBurglar(),activity.mSceneResponse.getBurglarTime(),gesturePassword);
                } else {
                    activity.viewModel.reqRemoteControl(100);
                }
            }
        }
    }

}
