/*
 * Reacts to JPush broadcast intents by their action. A received notification posts a MessageEvent
 * and then may update the stored check status from the notification's JSON extra. An opened
 * notification posts a GoToMessageOrLoginEvent for subscribers to act on. Registration and
 * custom-message broadcasts are accepted but ignored, and any other action is only logged.
 */
package com.zalvitro.pi.ui.message.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.zalvitro.pi.model.event.GoToMessageOrLoginEvent;
import com.zalvitro.pi.model.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UserSession;

public class JPushReceiver extends BroadcastReceiver {

    private void receivingNotification(Intent intent){
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            // Returns quietly when there are no extras or no JSON extra, so a notification without
            // a payload changes nothing.
            if (bundle == null || bundle.getString("cn.jpush.android.EXTRA") == null) return;
            try {
                JSONObject jsonObject = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                //更新审核状态
                if(!UserSession.getCheckStatus().isEmpty()&&!UserSession.getCheckStatus().equals("0")) {
                    UserSession.setCheckStatus(jsonObject.optString("status", UserSession.getCheckStatus()));
                    Log.d("JPushReceiver", "状态更新: "+UserSession.getCheckStatus());
                }
            } catch (JSONException e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (intent.getAction()) {
            case "cn.jpush.android.intent.REGISTRATION":
                break;
            case "cn.jpush.android.intent.MESSAGE_RECEIVED":
                break;
            case "cn.jpush.android.intent.NOTIFICATION_RECEIVED":
                EventBus.getDefault().post(new MessageEvent(1));
                receivingNotification(intent);
                break;
            case "cn.jpush.android.intent.NOTIFICATION_OPENED":
                EventBus.getDefault().post(new GoToMessageOrLoginEvent());
                break;
            default:
                Log.d("JPushReceiver", "Unhandled intent - " + intent.getAction());
                break;
        }

    }
}
