/*
 * Pairs one MQTT client with the handle it is stored under in Connections, and tracks a status
 * that the action listeners and the message callback change from Paho's threads. A new connection
 * starts DISCONNECTED, and only CONNECTED counts as connected. addAction writes a log line
 * prefixed by the handle.
 */
package com.jalnelix.police.assistant.mqtt;

import android.content.Context;
import android.util.Log;

import org.eclipse.paho.client.mqttv3.MqttConnectOptions;

/**
 * One client's connection to the broker and the state it is in.
 */
public class Connection {

    public enum ConnectionStatus {
        CONNECTING, CONNECTED, DISCONNECTING, DISCONNECTED, ERROR
    }

    private final String clientHandle;
    private final MqttAndroidClient client;
    /**
     * volatile, so a status set on a client callback thread is seen by readers on other threads.
     */
    private volatile ConnectionStatus status = ConnectionStatus.DISCONNECTED;

    public Connection(String clientHandle, String clientId, String host, int port, Context context,
            MqttAndroidClient client, boolean sslConnection) {
        this.clientHandle = clientHandle;
        this.client = client;
    }

    /**
     * This is the key that Connections.addConnection stores the connection under and that
     * listeners look it up by.
     */
    String handle() {
        return clientHandle;
    }

    public boolean isConnected() {
        return status == ConnectionStatus.CONNECTED;
    }

    public MqttAndroidClient getClient() {
        return client;
    }

    public void changeConnectionStatus(ConnectionStatus connectionStatus) {
        status = connectionStatus;
    }

    /**
     * Notes what happened to the connection in the log.
     */
    public void addAction(String action) {
        // The handle prefix tells apart the lines of several clients that share one tag.
        Log.i(ActivityConstants.TAG, clientHandle + ": " + action);
    }

    public void addConnectionOptions(MqttConnectOptions connectOptions) {
        addAction("Options: " + connectOptions);
    }
}
