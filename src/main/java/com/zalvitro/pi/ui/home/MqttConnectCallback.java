/*
 * Handles the result of the MQTT connect started by connectMqtt. On success it confirms through
 * the options' client that the connection is live and then asks the view model to subscribe to the
 * VIN topic. On failure it only logs the error.
 */
package com.zalvitro.pi.ui.home;

import android.util.Log;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

import unnamed.MqttOptions;

class MqttConnectCallback implements IMqttActionListener {

    final MainViewModel viewModel;
    final MqttOptions mqttOptions;

    MqttConnectCallback(MainViewModel viewModel, MqttOptions mqttOptions) {
        this.viewModel = viewModel;
        this.mqttOptions = mqttOptions;
    }

    @Override
    public void onSuccess(IMqttToken asyncActionToken) {
        Log.e("Joren", "onSuccess:->连接成功");
        try {
            // Errors while reading the client state are printed and swallowed, in which case no
            // subscription is made for this connect.
            if (mqttOptions.getClient().isConnected()) {
                Log.e("Joren", "onSuccess:->开始请求订阅");
                viewModel.subscribe();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
        // Nothing retries from here; a failed connect leaves the app unsubscribed until something
        // calls connectMqtt again.
        Log.e("Joren", "onFailure:->连接失败");
        Log.e("Joren", "onFailure:->连接失败" + exception.getMessage());
    }
}
