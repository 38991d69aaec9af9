/*
 * Runs MQTT connect and disconnect requests on the IntentService worker thread, which handles
 * queued intents one at a time. The static startAction methods build an intent with an action and
 * two string extras. onHandleIntent sends START to connection and STOP to disConnection. Both look
 * up the shared Connections registry by a handle made from the broker URL plus the Android device
 * ID, so a START while an entry with that handle is registered does nothing. Once a new connection
 * succeeds, its connect listener subscribes to the topic from getTopic.
 */
package com.jalnelix.police.assistant.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;

import com.jalnelix.police.assistant.mqtt.ActivityConstants;
import com.jalnelix.police.assistant.mqtt.Connection;
import com.jalnelix.police.assistant.mqtt.Connections;
import com.jalnelix.police.assistant.mqtt.IMActionListener;
import com.jalnelix.police.assistant.mqtt.MqttAndroidClient;
import com.jalnelix.police.assistant.mqtt.MqttCallbackHandler;
import com.jalnelix.police.assistant.mqtt.MqttConfig;
import com.jalnelix.police.assistant.mqtt.MqttTraceCallback;

import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;

public class MqttContrService extends IntentService {
    private static final String ACTION_START = "com.jalnelix.police.assistant.service.action.START";
    private static final String ACTION_STOP = "com.jalnelix.police.assistant.service.action.STOP";

    private static final String TOPIC_FIX = "pa/";
    private static final String EXTRA_PARAM1 = "com.jalnelix.police.assistant.service.extra.PARAM1";
    private static final String EXTRA_PARAM2 = "com.jalnelix.police.assistant.service.extra.PARAM2";
    /**
     * The broker's host; the system property assistant.mqtt.host points it at another one.
     */
    private static final String BROKER_HOST = System.getProperty("assistant.mqtt.host", "mqtt.server.example");

    public MqttContrService() {
        super("MqttContrService");
    }

    /**
     * Starts this service to perform action Start with the given parameters. If
     * the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void startActionStart(Context context, String param1, String param2) {
        Intent intent = new Intent(context, MqttContrService.class);
        intent.setAction(ACTION_START);
        intent.putExtra(EXTRA_PARAM1, param1);
        intent.putExtra(EXTRA_PARAM2, param2);
        // startService queues the intent, and onHandleIntent later runs it off the main thread.
        context.startService(intent);
    }

    /**
     * Starts this service to perform action Stop with the given parameters. If
     * the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void startActionStop(Context context, String param1, String param2) {
        Intent intent = new Intent(context, MqttContrService.class);
        intent.setAction(ACTION_STOP);
        intent.putExtra(EXTRA_PARAM1, param1);
        intent.putExtra(EXTRA_PARAM2, param2);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent is ignored, and so is any action other than START and STOP.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_START.equals(action)) {
                final String param1 = intent.getStringExtra(EXTRA_PARAM1);
                final String param2 = intent.getStringExtra(EXTRA_PARAM2);
                handleActionStart(param1, param2);
            } else if (ACTION_STOP.equals(action)) {
                final String param1 = intent.getStringExtra(EXTRA_PARAM1);
                final String param2 = intent.getStringExtra(EXTRA_PARAM2);
                handleActionStop(param1, param2);
            }
        }
    }

    /**
     * Handle action Start in the provided background thread with the provided
     * parameters.
     */
    private void handleActionStart(String param1, String param2) {
        // param1 becomes the id part of the MQTT client ID built in connection.
        connection(param1);
    }

    /**
     * Handle action Stop in the provided background thread with the provided
     * parameters.
     */
    private void handleActionStop(String param1, String param2) {
        disConnection();
    }

    /**
     * This ANDROID_ID value feeds both the registry handle and the client ID, so both change if it
     * changes.
     */
    private String getDeviceID() {
        return Settings.Secure.getString(getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Concatenates MqttConfig.MQTT_PROTOCOL, the broker host, a colon and the port; no separator
     * is added between protocol and host, so MQTT_PROTOCOL must supply it.
     */
    private String getConnectMqttUrl() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(MqttConfig.MQTT_PROTOCOL).append(BROKER_HOST).append(":").append(MqttConfig.MQTT_PORT);
        return stringBuilder.toString();
    }

    /**
     * The handle is the broker URL followed directly by the device ID, with no separator, and it
     * keys the Connections registry for both connect and disconnect.
     */
    private String getClientHandler() {
        return getConnectMqttUrl() + getDeviceID();
    }

    private String getTopic(String id) {
        return TOPIC_FIX + "111";
    }

    /**
     * Wraps one value as the argument array that IMActionListener takes.
     */
    private String[] getCommonSingleArray(String id) {
        String[] actionArgs = new String[1];
        actionArgs[0] = id;
        return actionArgs;
    }

    /**
     * Example: device ID "abc" and id "7" give "abc_7"; a null id gives "abc_null".
     */
    private String getClientId(String deviceID, String id) {
        return deviceID + "_" + id;
    }

    /**
     * Does nothing unless a registered connection for this device is currently connected.
     */
    private void disConnection() {
        String clientHandle = getClientHandler();
        Connection c = Connections.getInstance(getApplication()).getConnection(clientHandle);
        if (c == null || !c.isConnected()) {
            return;
        }
        try {
            IMActionListener callback = new IMActionListener(getApplication(),
                    IMActionListener.Action.DISCONNECT,
                    clientHandle
            );
            // The outcome reaches the DISCONNECT listener, and until then the status reads
            // DISCONNECTING.
            c.getClient().disconnect(null, callback);
            c.changeConnectionStatus(Connection.ConnectionStatus.DISCONNECTING);
        } catch (MqttException e) {
            // On failure the status is left unchanged, and the failure is recorded as an action on
            // the connection.
            Log.e(this.getClass().getCanonicalName(), "Failed to disconnect the client with the handle " + clientHandle, e);
            c.addAction("Client failed to disconnect");
        }
    }

    /**
     * Builds, registers and connects a new client only when no connection with this handle is
     * registered; an existing entry, connected or not, is left as it is.
     */
    private void connection(String id) {
        String clientHandle = getClientHandler();
        Connections connections = Connections.getInstance(getApplication());
        Connection connection = connections.getConnection(clientHandle);
        if (connection == null) {
            String deviceId = getDeviceID();
            String clientId = getClientId(deviceId, id);
            String connectMqttUrl = getConnectMqttUrl();
            final String topic = getTopic(id);
            MqttAndroidClient client = Connections.getInstance(getApplication()).
                    createClient(getApplication(), connectMqttUrl, clientId);
            connection = new Connection(clientHandle, clientId, BROKER_HOST, MqttConfig.MQTT_PORT,
                    getApplication(), client, true);
            // Marked CONNECTING before connect is called.
            connection.changeConnectionStatus(Connection.ConnectionStatus.CONNECTING);

            IMActionListener callback = new IMActionListener(getApplication(), IMActionListener.Action.CONNECT,
                    clientHandle, getCommonSingleArray(clientId)) {
                @Override
                public void connect() {
                    // After the base CONNECT handling, the connection is looked up again by handle
                    // and the topic is subscribed at ActivityConstants.defaultQos; any failure,
                    // including a missing entry, is only printed.
                    super.connect();
                    try {
                        Connection connection = Connections.getInstance(MqttContrService.this.getApplication())
                                .getConnection(clientHandle);
                        connection.getClient().subscribe(topic, ActivityConstants.defaultQos, null,
                                new IMActionListener(MqttContrService.this.getApplication(), IMActionListener.Action.SUBSCRIBE,
                                        clientHandle, MqttContrService.this.getCommonSingleArray(topic)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            client.setCallback(new MqttCallbackHandler(getApplication(), clientHandle));
            client.setTraceCallback(new MqttTraceCallback());
            MqttConnectOptions conOpt = new MqttConnectOptions();
            // With a clean session the broker keeps no session state across connections, so the
            // subscription has to be made after each connect.
            conOpt.setCleanSession(true);
            // Both values are seconds. The keep-alive travels in a 16-bit field, so 65535 s (about
            // 18 hours) is the longest interval the protocol carries.
            conOpt.setConnectionTimeout(300);
            conOpt.setKeepAliveInterval(65535);
            connection.addConnectionOptions(conOpt);
            // Registered before connect so that the connect callback's lookup by handle finds this
            // entry.
            connections.addConnection(connection);
            try {
                client.connect(conOpt, null, callback);
            } catch (MqttException e) {
                // A connect that throws is only logged; the entry stays registered, so later START
                // requests find it and return without connecting.
                Log.e(this.getClass().getCanonicalName(), "MqttException Occured", e);
            }
        }
    }
}
