/*
 * MQTT ping packet: passes type 13 to the base, ignores both constructor arguments, and has an
 * empty variable header and no message id.
 */
package unnamed;

import org.eclipse.paho.client.mqttv3.MqttException;

public class PingMessage extends BaseMessage {

    public PingMessage(byte infoByte, byte[] payload) {
        super((byte) 13);
    }

    @Override
    protected byte[] getVariableHeader() throws MqttException {
        return new byte[0];
    }

    @Override
    public boolean isMessageIdRequired() {
        return false;
    }

    @Override
    public String getKey() {
        return "Ping";
    }
}
