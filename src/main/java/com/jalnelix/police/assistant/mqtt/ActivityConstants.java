package com.jalnelix.police.assistant.mqtt;

import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * Various strings used to identify operations or data in the Activity and
 * bundles.
 */
public class ActivityConstants {
	/** Identifier for the Activity for logging / traces */
	public static final String TAG = "MQTT Android";

	/** General constants */

	/** Default QOS **/
	public static final int defaultQos = 2;

	/** Default retained **/
	public static final boolean defaultRetained = false;

	/** Default last will and testement */
	public static final MqttMessage defaultLastWill = null;

	/** Default ssl **/
	public static final boolean defaultSsl = false;

	/** TCP default port */
	public static final int defaultPort = 1883;

	/** Default time out delay **/
	public static final int defaultTimeOut = 5 * 60000;// 5 minutes in millis

	/** Default keep alive **/
	public static final int defaultKeepAlive = 60 * 60000 * 1 * 60;// 60 hours in
																	// millis

	/** Action types */

	/** operation using simple parameter panel */
	public static final int connect = 0;
	/** operation using advanced parameter panel */
	public static final int advancedConnect = 1;
	/** operation for Last Will settings */
	public static final int lastWill = 2;
	/** operation for show history */
	public static final int showHistory = 3;

	/**
	 * The strings from here on are keys for values passed in bundles; a value stored under one key
	 * can only be read back with the same string, so renaming a value breaks readers of existing
	 * bundles.
	 */
	public static final String cleanSession = "cleanSession";
	/** Identifies what operation is intended via the callback */
	public static final String action = "action";
	/** Identifies a connection in the connection storage */
	public static final String clientId = "clientId";
	/** Identifies what server we are talking to */
	public static final String server = "server";
	/** Identifies what port is being used */
	public static final String port = "port";
	/** Identifies what username to use */
	public static final String username = "username";
	/** Identifies what password to use */
	public static final String password = "password";
	/** Identifies what ssl key to use */
	public static final String ssl_key = "ssl_key";
	/** Identifies the topic being subscribed / unsubscribed / published */
	public static final String topic = "topic";
	/** Identifies the message content being published */
	public static final String message = "message";
	/** Identifies the quality of service to use to deliver the message */
	public static final String qos = "qos";
	/** Identifies whether the message should be retained */
	public static final String retained = "retained";
	/** Identifies the connection to edit */
	public static final String connections = "connections";
	/** Identifies alive keeper interval */
	public static final String keepalive = "keepalive";
	/** Identifies time out */
	public static final String timeout = "timeout";
	/** Identifies ssl */
	public static final String ssl = "ssl";
	/** Identifies history */
	public static final String history = "history";
	/** Identifies empty string for validation */
	public static final String empty = new String();
	/** Identify a space string for subscription and topic display */
	public static final String space = " ";
	/** Identify a connection status property */
	public static final String ConnectionStatusProperty = "connectionStatus";
	/** Identify a history property */
	public static final String historyProperty = "history";
}
