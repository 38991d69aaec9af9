/*
 * Receives broadcasts that carry an MQTT message under the "MqttService.PARCEL" extra, turns the
 * payload bytes into text and hands that text to a new MqttPresenter to save.
 */
package com.jalnelix.police.assistant.mqtt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalnelix.police.assistant.presenter.MqttPresenter;

import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * mqtt接收广播
 */
public class MqttPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
		if (intent != null) {
			Bundle b = intent.getExtras();
			MqttMessage msg = (MqttMessage) b.getParcelable("MqttService.PARCEL");
			if (msg != null) {
				// The payload bytes are decoded with the platform's default charset.
				String jsonString = new String(msg.getPayload());
				// A new presenter is created for each broadcast, so no presenter state carries
				// over between messages.
				MqttPresenter presenter = new MqttPresenter();
				presenter.saveData(context, jsonString);

			}
		}
    }
}
