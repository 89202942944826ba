// Stands in for the app's backend: the MQTT broker the car's state is published on (moquette in this JVM, any client id/user/password accepted).
package stubserver;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptSubscribeMessage;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttPublishMessage;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Properties;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

final class Broker {
    private final Server server = new Server();
    final String host;
    final int port;

    /** Called (shortly after, off the broker's thread) with the topic a client subscribed to. */
    Consumer<String> onSubscribe = t -> { };
    private final ScheduledExecutorService later = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stub-mqtt");
        t.setDaemon(true);
        return t;
    });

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
        server.startServer(new MemoryConfig(p), Collections.singletonList(new AbstractInterceptHandler() {
            @Override
            public String getID() {
                return "stub-subscriptions";
            }

            @Override
            public void onSubscribe(InterceptSubscribeMessage msg) {
                String topic = msg.getTopicFilter();
                later.schedule(() -> onSubscribe.accept(topic), 200, TimeUnit.MILLISECONDS);
            }

            @Override
            public void onSessionLoopError(Throwable error) {
                error.printStackTrace();
            }
        }));
    }

    void stop() {
        later.shutdownNow();
        server.stopServer();
    }

    /** Publishes the text on the topic, QoS 0 (not retained: a new subscriber gets the state through onSubscribe). */
    void publish(String topic, String text) {
        MqttPublishMessage m = MqttMessageBuilders.publish()
                .topicName(topic)
                .retained(false)
                .qos(MqttQoS.AT_MOST_ONCE)
                .payload(Unpooled.copiedBuffer(text.getBytes(StandardCharsets.UTF_8)))
                .build();
        server.internalPublish(m, "stub-server");
    }
}
