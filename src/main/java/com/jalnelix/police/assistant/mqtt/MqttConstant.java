/*
 * Broker settings read by MqttUtils.getMqttUrl; the protocol has no "://", which that method
 * appends.
 */
package com.jalnelix.police.assistant.mqtt;

public class MqttConstant {
	public static final String MQTT_PROTOCOL = "tcp";
	public static final String MQTT_IP = "203.0.113.225";
	public static final Integer MQTT_PORT = 1883;
    public static final String TOPICS_FIX = "pa/";
}
