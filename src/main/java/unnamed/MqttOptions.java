/*
 * Collects MQTT connection settings through setters that each return this, so calls can be
 * chained. toConnectOptions turns them into Paho MqttConnectOptions, and getServerUri picks the
 * broker address. The package-private client field is filled by code in the same package and read
 * back with getClient.
 */
package unnamed;

import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;

/**
 * Broker address and connection settings for AppInitializer.connect; after connecting it also
 * holds the client.
 */
public class MqttOptions {

    private String clientId;
    private String server;
    private int port;
    private boolean autoReconnect;
    private boolean cleanSession;
    private int timeout;
    private int keepAlive;
    private String userName;
    private String userPassword;
    /**
     * It has no setter, so getClient returns null until code in this package assigns it.
     */
    MqttAsyncClient client;

    public MqttOptions setClientId(String clientId) {
        this.clientId = clientId;
        return this;
    }

    public MqttOptions setServer(String server) {
        this.server = server;
        return this;
    }

    public MqttOptions setPort(int port) {
        this.port = port;
        return this;
    }

    public MqttOptions setAutoReconnect(boolean autoReconnect) {
        this.autoReconnect = autoReconnect;
        return this;
    }

    public MqttOptions setCleanSession(boolean cleanSession) {
        this.cleanSession = cleanSession;
        return this;
    }

    /**
     * 连接超时（秒）
     */
    public MqttOptions setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    /**
     * 心跳间隔（秒）
     */
    public MqttOptions setKeepAlive(int keepAlive) {
        this.keepAlive = keepAlive;
        return this;
    }

    public MqttOptions setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public MqttOptions setUserPassword(String userPassword) {
        this.userPassword = userPassword;
        return this;
    }

    public String getClientId() {
        return clientId;
    }

    /**
     * 服务器地址：系统属性 mqtt.url（本机服务）优先，否则为 server:port
     */
    public String getServerUri() {
        return System.getProperty("mqtt.url", server + ":" + port);
    }

    public MqttAsyncClient getClient() {
        return client;
    }

    /**
     * Settings that were never set pass their defaults, 0 or false, straight through.
     */
    MqttConnectOptions toConnectOptions() {
        MqttConnectOptions options = new MqttConnectOptions();
        options.setAutomaticReconnect(autoReconnect);
        options.setCleanSession(cleanSession);
        options.setConnectionTimeout(timeout);
        options.setKeepAliveInterval(keepAlive);
        // A null user name or password leaves the Paho default in place, while an empty string is
        // still set.
        if (userName != null) {
            options.setUserName(userName);
        }
        if (userPassword != null) {
            // toCharArray makes a fresh array on each call.
            options.setPassword(userPassword.toCharArray());
        }
        return options;
    }
}
