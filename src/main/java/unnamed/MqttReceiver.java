package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.Semaphore;

import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttToken;

/**
 * Responsible for receiving MQTT packets from the server.
 * <p>施责于接收来自服务器的MQTT数据包
 */
public class MqttReceiver implements Runnable {
	private static final String tag = "LQ";
	private static final SasLog logger = LoggerFactory.getLogger("org.eclipse.paho.client.mqttv3.internal.nls.logcat", tag);

	private boolean running = false;
	private Object lifecycle = new Object();
	private String threadName;
	private CommsCallback callback = null;
	private ClientComms clientComms = null;
	private TokenStore tokenStore = null;
	private MqttInputStream wireInput;
	private Thread recThread = null;
	// Semaphore held while receiver thread is active - used so that stop can wait
	// for thread to stop
	private final Semaphore receiveSemaphore = new Semaphore(1);
	public MqttReceiver(ClientComms clientComms, CommsCallback callback, TokenStore tokenStore, InputStream in) {
		this.wireInput = new MqttInputStream(callback, in);
		this.clientComms = clientComms;
		this.callback = callback;
		this.tokenStore = tokenStore;
		logger.setResourceName(clientComms.getClient().getClientId());
	}

	/**
	 * Returns whether or not the Receiver is currently active. The receiver is
	 * active if it has started and not yet finished.
	 */
	public boolean isRunning() {
		return running;
	}
	/**
	 * Starts up the Receiver on the given executor service.
	 */
	public void start(String threadName, ExecutorService executorService) {
		this.threadName = threadName;
		final String methodName = "start";
		logger.fine(tag, methodName, "855");
		synchronized (lifecycle) {
			if (!running) {
				running = true;
				// The future is kept so stop can cancel the task and interrupt its thread.
				future=executorService.submit(this);

			}
		}
	}
	private Future future;

	/**
	 * Stops the Receiver's thread and waits for it to release the receive semaphore.
	 */
	public void stop() {
		final String methodName = "stop";
		synchronized (lifecycle) {
			if (future!=null) {
				future.cancel(true);
			}
			logger.fine(tag, methodName, "850");
			// When stop runs on the receiver thread it skips the wait. That thread holds the
			// permit, so acquire would never return.
			if (running) {
				running = false;
				receiving = false;
				// Wait for the thread to finish
				if (!Thread.currentThread().equals(recThread)) {
					// The permit is released right after it is acquired, so stop only waits and
					// never keeps it.
					try {
						// Wait for the Receiver thread to finish processing the last
						// inbound MQTT packet, (see run() for receiveSemaphore
						// lifecycle).
						receiveSemaphore.acquire();
					} catch (InterruptedException ex) {
						// Ignore
					} finally {
						receiveSemaphore.release();
					}
				}
			}
		}
		recThread = null;
		logger.fine(tag, methodName, "851");
	}

	// volatile to cope with multiple threads accessing this.
	private volatile boolean receiving;

	/**
	 * Returns whether or not the Receiver is currently waiting for or receiving an MQTT message
	 */
	public boolean isReceiving() {
		return receiving;
	}

	/**
	 * Run loop to receive messages from the server.
	 */
	@Override
	public void run() {
		recThread = Thread.currentThread();
		recThread.setName(threadName);
		// Keeps the last token looked up, possibly null. It goes to shutdownConnection if the loop
		// fails.
		MqttToken token = null;
		// If interrupted before taking the permit, the receiver stops without reading.
		try {
			receiveSemaphore.acquire();

		} catch (InterruptedException ex) {
			running = false;
			return;
		}
		try {
		while (running && (wireInput != null)) {
			try {

				logger.fine(tag, "run", "852");

				// True only when bytes were already waiting before the blocking read.
				receiving = wireInput.available() > 0;
				MqttControlPacket message = wireInput.readMqttWireMessage();
				receiving = false;

				if (message instanceof BaseMessage) {
					// Acknowledgements are handled while holding their token's lock
					token = tokenStore.getToken(message);
					if (token != null) {
						synchronized (token) {
							callback.handleAck((BaseMessage) message);
						}
					} else {
						// Pub-rel, pub-rec and pub-ack with no token are logged and dropped, and
						// the loop continues.
						if (message instanceof MqttPubRel) {
							logger.fine(tag, "run", "857");
						} else if (message instanceof MqttPubRec) {
							logger.fine(tag, "run", "857");
						} else if (message instanceof MqttPubAck){
							logger.fine(tag, "run", "857");
						} else {
							// Any other acknowledgement without a token is unexpected
							throw new MqttException(MqttException.REASON_CODE_UNEXPECTED_ERROR);
						}
					}
				} else {
					// A null read is skipped.
					if (message != null) {
						callback.handleMessage(message);
					}
				}
			} catch (MqttException ex) {
				// Any MqttException, including the one thrown above, ends the loop and shuts the
				// connection down.
				logger.fine(tag, "run", "856", null, ex);
				running = false;
				clientComms.shutdownConnection(token, ex);
			} catch (IOException ioe) {
				logger.fine(tag, "run", "853");

				running = false;
				// Report the I/O failure as a lost connection unless already disconnecting
				if (!clientComms.isDisconnecting()) {
					clientComms.shutdownConnection(token, new MqttException(MqttException.REASON_CODE_CONNECTION_LOST, ioe));
				}
			} finally {
				// Runs after every packet, even on failure, so receiving is false whenever the
				// loop is between reads.
				receiving = false;
			}
		}
		} finally {
			receiveSemaphore.release();
		}
		logger.fine(tag, "run", "854");
	}
}
