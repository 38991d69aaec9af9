package com.jalnelix.police.assistant.mqtt;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The process's MQTT connections, by client handle. Used from the service's worker thread and
 * from the clients' callback threads.
 */
public class Connections {
    private static Connections instance = null;
    private final Map<String, Connection> connections = new ConcurrentHashMap<>();

    private Connections() {
    }

    public static synchronized Connections getInstance(Context context) {
        if (instance == null) {
            instance = new Connections();
        }
        return instance;
    }

    /**
     * null when no connection has that handle.
     */
    public Connection getConnection(String clientHandle) {
        return connections.get(clientHandle);
    }

    public MqttAndroidClient createClient(Context context, String serverUri, String clientId) {
        return new MqttAndroidClient(serverUri, clientId);
    }

    public void addConnection(Connection connection) {
        connections.put(connection.handle(), connection);
    }
}
