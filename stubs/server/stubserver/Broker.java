// Stands in for the app's backend: the MQTT broker the car's state is published on (moquette in this JVM, any client id/user/password accepted).
package stubserver;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttPublishMessage;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

final class Broker {
    private final Server server = new Server();
    final String host;
    final int port;

    Broker(String host, int port) {
        this.host = host;
        this.port = port;
    }

    void start() throws IOException {
        Properties p = new Properties();
        p.setProperty("host", host);
        p.setProperty("port", String.valueOf(port));
        p.setProperty("websocket_port", "disabled");
        p.setProperty("allow_anonymous", "true");
        p.setProperty("persistence_enabled", "false");
        File data = new File(System.getProperty("java.io.tmpdir"), "stub-mqtt-" + port);
        p.setProperty("data_path", data.getAbsolutePath());
        server.startServer(new MemoryConfig(p));
    }

    void stop() {
        server.stopServer();
    }

    /** Publishes the text on the topic, QoS 0, retained so a client that subscribes later gets the latest state. */
    void publish(String topic, String text) {
        MqttPublishMessage m = MqttMessageBuilders.publish()
                .topicName(topic)
                .retained(true)
                .qos(MqttQoS.AT_MOST_ONCE)
                .payload(Unpooled.copiedBuffer(text.getBytes(StandardCharsets.UTF_8)))
                .build();
        server.internalPublish(m, "stub-server");
    }
}
