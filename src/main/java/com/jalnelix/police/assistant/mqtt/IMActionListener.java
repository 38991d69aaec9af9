/*
 * Reacts to the result of one asynchronous MQTT call. On success it sets CONNECTED or
 * DISCONNECTED, or only logs for a subscribe. On failure it sets ERROR unless the call was a
 * subscribe, then logs the exception. The connection is looked up by handle in the Connections
 * singleton on every callback, so it must be added there before the call completes.
 */
package com.jalnelix.police.assistant.mqtt;

import android.content.Context;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

import java.util.Arrays;

/**
 * Follows the outcome of one client call (connect, disconnect or subscribe) and records it on the
 * connection of that client handle.
 */
public class IMActionListener implements IMqttActionListener {

    public enum Action {
        CONNECT, DISCONNECT, SUBSCRIBE
    }

    private final Context context;
    private final Action action;
    private final String clientHandle;
    /**
     * Free values that only appear in the log lines, printed with Arrays.toString, e.g. two topics
     * give "Subscribed to [a, b]".
     */
    private final String[] additionalArgs;

    public IMActionListener(Context context, Action action, String clientHandle, String... additionalArgs) {
        this.context = context;
        this.action = action;
        this.clientHandle = clientHandle;
        this.additionalArgs = additionalArgs;
    }

    @Override
    public void onSuccess(IMqttToken asyncActionToken) {
        // CONNECT goes through connect(), so a subclass can act after the status is set. The other
        // two are handled inline.
        switch (action) {
            case CONNECT:
                connect();
                break;
            case DISCONNECT:
                connection().changeConnectionStatus(Connection.ConnectionStatus.DISCONNECTED);
                connection().addAction("Disconnected");
                break;
            case SUBSCRIBE:
                connection().addAction("Subscribed to " + Arrays.toString(additionalArgs));
                break;
        }
    }

    /**
     * Marks the connection connected; overridden to act once it is.
     */
    public void connect() {
        connection().changeConnectionStatus(Connection.ConnectionStatus.CONNECTED);
        connection().addAction("Connected as " + Arrays.toString(additionalArgs));
    }

    @Override
    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
        // A failed subscribe leaves the status alone, because the connection itself may still be
        // up. Failed connects and disconnects mark it ERROR.
        if (action != Action.SUBSCRIBE) {
            connection().changeConnectionStatus(Connection.ConnectionStatus.ERROR);
        }
        connection().addAction(action + " failed: " + exception);
    }

    /**
     * The connection is fetched anew on every call and never cached. It is null if nothing was
     * added under this handle.
     */
    private Connection connection() {
        return Connections.getInstance(context).getConnection(clientHandle);
    }
}
