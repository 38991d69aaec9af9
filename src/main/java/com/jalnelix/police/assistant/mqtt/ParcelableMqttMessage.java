/*
 * Copies an MQTT message's payload, QoS and retained flag into a Parcelable so that it can travel
 * as an Intent extra. Other message fields are not carried.
 */
package com.jalnelix.police.assistant.mqtt;

import android.os.Parcel;
import android.os.Parcelable;

import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * An MQTT message that travels in an Intent.
 */
public class ParcelableMqttMessage extends MqttMessage implements Parcelable {

    public ParcelableMqttMessage(MqttMessage message) {
        super(message.getPayload());
        // Paho's setQos accepts only 0, 1 or 2. A message from Paho already holds one of these.
        setQos(message.getQos());
        setRetained(message.isRetained());
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: payload, QoS, then retained
     * as 0 or 1. A change to one side needs the same change to the other.
     */
    private ParcelableMqttMessage(Parcel in) {
        super(in.createByteArray());
        setQos(in.readInt());
        setRetained(in.readInt() != 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(getPayload());
        dest.writeInt(getQos());
        dest.writeInt(isRetained() ? 1 : 0);
    }

    public static final Parcelable.Creator<ParcelableMqttMessage> CREATOR =
            new Parcelable.Creator<ParcelableMqttMessage>() {
                @Override
                public ParcelableMqttMessage createFromParcel(Parcel source) {
                    return new ParcelableMqttMessage(source);
                }

                @Override
                public ParcelableMqttMessage[] newArray(int size) {
                    return new ParcelableMqttMessage[size];
                }
            };
}
