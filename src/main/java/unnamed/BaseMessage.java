package unnamed;

/**
 * Base class for an MQTT Control Packets containing a message id
 */
public abstract class BaseMessage extends org.eclipse.paho.client.mqttv3.internal.wire.MqttWireMessage {

    /**
     *
     * @param type  type of the MQTT message
     */
    public BaseMessage(byte type){
        // type is passed unchanged to MqttControlPacket.
        super(type);
    }

    @Override
    protected byte getMessageInfo(){
        return 0x00;
    }

    @Override
    public String toString(){
        // msgId comes from MqttControlPacket and is appended for logging.
        return super.toString() + " msgId " + msgId;
    }
}
