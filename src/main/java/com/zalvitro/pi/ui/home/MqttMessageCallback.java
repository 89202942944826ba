/*
 * Receives MQTT traffic for the main view model. It accepts only messages whose topic equals the
 * current VIN, ignoring case. It also drops a payload identical to the previous one by comparing
 * string hashes with the view model's lastPayloadHash. Each accepted payload is posted on the
 * default EventBus as a VehicleInfoEvent, and the other callbacks only log.
 */
package com.zalvitro.pi.ui.home;

import android.text.TextUtils;
import android.util.Log;

import com.zalvitro.pi.model.event.VehicleInfoEvent;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.greenrobot.eventbus.EventBus;

import unnamed.UserSession;

class MqttMessageCallback implements MqttCallbackExtended {

    final MainViewModel viewModel;

    MqttMessageCallback(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void connectionLost(Throwable cause) {
        Log.e("Joren", "connectionLost:->连接丢失");
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) throws Exception {
        Log.e("Joren", "messageArrived:->收到的消息");
        Log.e("Joren", "onSuccess:->获取消息" + topic);

        String activeTopic = UserSession.getVinCode();
        // The VIN is read fresh for each message, so after a vehicle change messages on the old
        // topic are dropped even if still subscribed.
        if (!TextUtils.isEmpty(topic) && !TextUtils.isEmpty(activeTopic) && topic.equalsIgnoreCase(activeTopic)
                && message != null && message.getPayload() != null) {
            // The payload bytes are decoded with the platform default charset, which on Android is
            // UTF-8.
            String newMsg = new String(message.getPayload());
            Log.e("Joren", newMsg);
            // Only back-to-back repeats are dropped: payloads A, A, B, A post A, B, A. Equal
            // hashes are treated as the same payload.
            if (viewModel.lastPayloadHash != newMsg.hashCode()) {   // 新收到的消息哈希值跟上一个不一样
                viewModel.lastPayloadHash = newMsg.hashCode();
                EventBus.getDefault().post(new VehicleInfoEvent(newMsg));
            }
        }
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
        Log.e("Joren", "deliveryComplete:->消息已送达");
    }

    /**
     * Called after both the first connect and each automatic reconnect; it does not resubscribe.
     */
    @Override
    public void connectComplete(boolean reconnect, String serverURI) {
        Log.e("Joren", "connectComplete:->连接完成");
    }
}
