/*
 * Logs whether the MQTT subscription made by MainViewModel.subscribe succeeded or failed. It holds
 * the view model but changes no state, and a failed subscription is not retried here.
 */
package com.zalvitro.pi.ui.home;

import android.util.Log;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

class MqttSubscribeCallback implements IMqttActionListener {

    final MainViewModel viewModel;

    MqttSubscribeCallback(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(IMqttToken asyncActionToken) {
        Log.e("Joren", "onSuccess:->订阅成功");
    }

    @Override
    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
        Log.e("Joren", "onFailure:->订阅失败");
    }
}
