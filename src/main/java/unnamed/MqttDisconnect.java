/*
 * MQTT DISCONNECT packet for the Paho wire layer. It uses message type 14, an empty variable
 * header, zero message-info bits and no message id, and it is tracked under a fixed key.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.paho.client.mqttv3.MqttException;

public class MqttDisconnect extends org.eclipse.paho.client.mqttv3.internal.wire.MqttWireMessage {

	public MqttDisconnect() {
		super((byte) 14);
	}

	/**
	 * The decoding constructor ignores the header and data; the packet carries nothing beyond its
	 * type.
	 */
	public MqttDisconnect(byte header, byte[] data) throws IOException {
	    super((byte) 14);
	}

	@Override
	protected byte[] getVariableHeader() throws MqttException {
		return new byte[0];
	}

	@Override
	public String getKey() {
		return "Disc";
	}

	@Override
	protected byte getMessageInfo() {
		return 0;
	}

    @Override
    public boolean isMessageIdRequired() {
        return false;
    }
}
