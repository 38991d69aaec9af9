/*
 * Holds the MQTT broker protocol, host and port, plus a topic prefix and handler names; unlike
 * MqttConstant, the protocol here already includes "://".
 */
package com.jalnelix.police.assistant.mqtt;

public class MqttConfig {
	public static final String MQTT_PROTOCOL = "tcp://";
	public static final String MQTT_IP = "api.service.example";
	public static final int MQTT_PORT = 1883;

	public static final String TOPICS_FIX = "pa/";
	public static final String HANDLER_NAME = "mqtt_handler";
	public static final String HANDLER_FILE_NAME = "mqtt_config";
}
