/*
 * Receives Paho's callbacks for one client handle. A lost connection marks that handle's
 * connection DISCONNECTED and logs the cause. Every message that arrives is copied into a
 * ParcelableMqttMessage and broadcast under MqttPresenter's action.
 */
package com.jalnelix.police.assistant.mqtt;

import android.content.Context;
import android.content.Intent;

import com.jalnelix.police.assistant.presenter.MqttPresenter;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * Hands each message that arrives to MqttPushReceiver, and marks a lost connection.
 */
public class MqttCallbackHandler implements MqttCallback {
    private final Context context;
    private final String clientHandle;

    public MqttCallbackHandler(Context context, String clientHandle) {
        this.context = context;
        this.clientHandle = clientHandle;
    }

    @Override
    public void connectionLost(Throwable cause) {
        Connection connection = Connections.getInstance(context).getConnection(clientHandle);
        connection.changeConnectionStatus(Connection.ConnectionStatus.DISCONNECTED);
        connection.addAction("Connection lost: " + cause);
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        Intent intent = new Intent(MqttPresenter.MQTT_MSG_RECEIVER);
        // This limits the broadcast to receivers in this app's own package.
        intent.setPackage(context.getPackageName());
        // The receiver must read the message under this exact extra key. Only the message is sent,
        // not its topic.
        intent.putExtra("MqttService.PARCEL", new ParcelableMqttMessage(message));
        context.sendBroadcast(intent);
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }
}
