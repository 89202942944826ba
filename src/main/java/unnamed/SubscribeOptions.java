/*
 * Holds an MQTT subscription's topic and QoS. Setters return this so both can be chained, and an
 * unset qos reads as 0.
 */
package unnamed;

/**
 * Topic and QoS of an MQTT subscription.
 */
public class SubscribeOptions {

    private String topic;
    private int qos;

    public SubscribeOptions setTopic(String topic) {
        this.topic = topic;
        return this;
    }

    public SubscribeOptions setQos(int qos) {
        this.qos = qos;
        return this;
    }

    public String getTopic() {
        return topic;
    }

    public int getQos() {
        return qos;
    }
}
