/*
 * Wraps Paho's MqttAsyncClient with in-memory persistence. Connect, disconnect, subscribe and the
 * message callback pass straight through. Each of the three calls writes a trace line first when a
 * trace handler is set. Each call returns Paho's token and reports its outcome to the given
 * listener on Paho's threads.
 */
package com.jalnelix.police.assistant.mqtt;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * The app's MQTT client: Paho's asynchronous client, with its calls traced.
 */
public class MqttAndroidClient {
    private final MqttAsyncClient client;
    private MqttTraceHandler traceHandler = null;

    public MqttAndroidClient(String serverUri, String clientId) {
        try {
            // MemoryPersistence keeps in-flight QoS 1 and 2 state only for this process's life. A
            // bad URI or client id becomes an unchecked IllegalArgumentException, so constructing
            // the client needs no checked handling.
            client = new MqttAsyncClient(serverUri, clientId, new MemoryPersistence());
        } catch (MqttException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private void trace(String call) {
        // Tracing stays off until setTraceCallback is called. A line is the call name and the
        // server URI, e.g. "subscribe T" followed by the URI for topic T.
        if (traceHandler != null) {
            traceHandler.traceDebug(ActivityConstants.TAG, call + " " + client.getServerURI());
        }
    }

    public IMqttToken connect(MqttConnectOptions options, Object userContext, IMqttActionListener callback)
            throws MqttException {
        trace("connect");
        return client.connect(options, userContext, callback);
    }

    public IMqttToken disconnect(Object userContext, IMqttActionListener callback) throws MqttException {
        trace("disconnect");
        return client.disconnect(userContext, callback);
    }

    public IMqttToken subscribe(String topic, int qos, Object userContext, IMqttActionListener callback)
            throws MqttException {
        trace("subscribe " + topic);
        return client.subscribe(topic, qos, userContext, callback);
    }

    public void setCallback(MqttCallback callback) {
        client.setCallback(callback);
    }

    /**
     * Passing null turns tracing off again.
     */
    public void setTraceCallback(MqttTraceHandler traceCallback) {
        traceHandler = traceCallback;
    }
}
