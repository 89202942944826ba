/*
 * Process-wide singleton that owns at most one Paho MQTT async client at a time. init stores the
 * Application, and setMessageListener stores the callback and also applies it to a client that
 * already exists. connect reuses a live client or replaces it with a new one backed by in-memory
 * persistence. subscribe and disConnect go through the current client, and a missing client is
 * reported to the listener as a not-connected failure. connect, subscribe, disConnect and
 * isConnect are synchronized on the instance.
 */
package unnamed;

import android.app.Application;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * The app's MQTT connection (one client at a time): connect, subscribe, disconnect, with incoming
 * messages handed to the message listener.
 */
public class AppInitializer {

    private static final AppInitializer INSTANCE = new AppInitializer();

    private Application application;
    private MqttAsyncClient client;
    /**
     * Kept here so that a client created later in connect gets the same callback.
     */
    private MqttCallbackExtended messageListener;

    private AppInitializer() {
    }

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public AppInitializer setMessageListener(MqttCallbackExtended messageListener) {
        this.messageListener = messageListener;
        if (client != null) {
            client.setCallback(messageListener);
        }
        // Returns this so the call can be chained after getInstance.
        return this;
    }

    public synchronized boolean isConnect() {
        return client != null && client.isConnected();
    }

    /**
     * Connects with the given options. While a client is still connected it is kept and the listener
     * hears success at once; otherwise the old client is dropped and a new one connects.
     */
    public synchronized void connect(MqttOptions options, IMqttActionListener listener) {
        // A connected client is kept, and onSuccess is called at once with a null token.
        if (isConnect()) {
            options.client = client;
            listener.onSuccess(null);
            return;
        }
        // A leftover client that is not connected is closed first, so only one client exists.
        closeClient();
        try {
            client = new MqttAsyncClient(options.getServerUri(), options.getClientId(), new MemoryPersistence());
            client.setCallback(messageListener);
            options.client = client;
            // Connecting is asynchronous, so the listener hears the outcome later. Paho rejects a
            // bad server URI with IllegalArgumentException, and that is passed to onFailure as
            // well.
            client.connect(options.toConnectOptions(), null, listener);
        } catch (MqttException | IllegalArgumentException e) {
            listener.onFailure(null, e);
        }
    }

    public synchronized void subscribe(SubscribeOptions options, IMqttActionListener listener) {
        try {
            if (client == null) {
                // A client that was never created gets the same failure path as an error thrown by
                // Paho.
                throw new MqttException(MqttException.REASON_CODE_CLIENT_NOT_CONNECTED);
            }
            client.subscribe(options.getTopic(), options.getQos(), null, listener);
        } catch (MqttException e) {
            listener.onFailure(null, e);
        }
    }

    public synchronized void disConnect(DisconnectOptions options, IMqttActionListener listener) {
        try {
            if (client == null) {
                throw new MqttException(MqttException.REASON_CODE_CLIENT_NOT_CONNECTED);
            }
            // The client is not cleared after disconnecting, so the next connect closes it through
            // closeClient.
            client.disconnect(options.getQuiesceTimeout(), null, listener);
        } catch (MqttException e) {
            listener.onFailure(null, e);
        }
    }

    private void closeClient() {
        if (client == null) {
            return;
        }
        try {
            // Zero quiesce and zero disconnect timeouts mean no wait for in-flight work.
            client.disconnectForcibly(0, 0);
        } catch (MqttException ignored) {
            // not connected
        }
        try {
            client.close();
        } catch (MqttException e) {
            e.printStackTrace();
        }
        // Cleared even when close failed, so connect always builds a fresh client.
        client = null;
    }
}
