/*
 * Logs whether the MQTT disconnect requested by disconnectMqtt succeeded or failed. It holds the
 * view model but changes no state.
 */
package com.zalvitro.pi.ui.home;

import android.util.Log;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

class MqttDisconnectCallback implements IMqttActionListener {

    final MainViewModel viewModel;

    MqttDisconnectCallback(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(IMqttToken asyncActionToken) {
        Log.e("Joren", "onFailure:->断开连接成功");
    }

    @Override
    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
        Log.e("Joren", "onFailure:->断开连接失败");
    }
}
