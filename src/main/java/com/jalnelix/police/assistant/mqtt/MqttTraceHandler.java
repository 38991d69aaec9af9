package com.jalnelix.police.assistant.mqtt;

/**
 * Used to trace debug and exception data from operations executing within the
 * Android MQTT Client Service
 */
public interface MqttTraceHandler {

	/**
	 * Provides debug comments about what is going on within the service
	 * 
	 * @param tag
	 *            to correlate data etc
	 * @param message
	 *            json string that was received on a bundle via the intent
	 */
	public void traceDebug(final String tag, final String message);

	/**
	 * Provides information about other errors that occur within the service
	 * 
	 * @param tag
	 *            to correlate data etc
	 * @param message
	 *            json string that was received on a bundle via the intent
	 */
	public void traceError(final String tag, final String message);

	/**
	 * Provides information about all exceptions caught within the service
	 * 
	 * @param tag
	 *            to correlate data etc
	 * @param message
	 *            json string that was received on a bundle via the intent
	 * @param e
	 *            exception
	 */
	public void traceException(final String tag, final String message,
			final Exception e);
}
