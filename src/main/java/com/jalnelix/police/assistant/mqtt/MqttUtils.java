/*
 * Builds the broker URL from MqttConstant and derives a client handle from it.
 */
package com.jalnelix.police.assistant.mqtt;

/**
 * MQTT推送辅助类
 * @desc MqttUtils
 */
public class MqttUtils {

	/**
	 * 获取mqtt链接地址url
	 * @return
	 */
	public static String getMqttUrl(){
		StringBuilder sbBuilder = new StringBuilder();
		// Result has the form protocol "://" host ":" port, with port 1883 as set in MqttConstant.
		sbBuilder.append(MqttConstant.MQTT_PROTOCOL).append("://").append(MqttConstant.MQTT_IP).append(":").append(MqttConstant.MQTT_PORT);
		return sbBuilder.toString();
	}
	
	public static String getClientHandler(String identifies){
		return identifies+ "_" + getMqttUrl();
	}
}
