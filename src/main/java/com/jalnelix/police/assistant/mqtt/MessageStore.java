package com.jalnelix.police.assistant.mqtt;

import java.util.Iterator;

import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * Provides a "persistent" store for messages as they are received by the
 * client.
 * <p>
 * This interface defines the methods that must be implemented by a message
 * store.
 * </p>
 */
interface MessageStore {

	/**
	 * Persist the message in the arrived message store.
	 * 
	 * @param clientHandle
	 *            the client handle
	 * @param topic
	 *            the destination of the message
	 * @param message
	 *            the message to persist
	 * @return a string key that identifies the message
	 */
	public String storeArrived(String clientHandle, String topic,
			MqttMessage message);

	/**
	 * Discard an arrived message.
	 * 
	 * @param clientHandle
	 *            the client handle
	 * @param id
	 *            a string key that was returned from {@link #storeArrived}
	 * @return <code>true</code> if the store was modified
	 */
	public boolean discardArrived(String clientHandle, String id);

	/**
	 * Discards all arrived messages relevant to a specific connection.
	 *
	 * @param clientHandle
	 *            the client handle
	 */
	public void clearArrivedMessages(String clientHandle);

	/**
	 * Lists all arrived message which have been persisted.
	 * <p>
	 * Arrived messages will only be in the store if {@link #storeArrived} has
	 * been called on them with no following {@link #discardArrived}.
	 * </p>
	 * 
	 * @param clientHandle
	 *            the client handle
	 */
	public Iterator<StoredMessage> getAllArrivedMessages(String clientHandle);

	/**
	 * Close the message store.
	 */
	public void close();

	/**
	 * MqttMessage specific wrapper to provide persistence of the message id.
	 */
	public interface StoredMessage {

		/**
		 * @return the persistence key
		 */
		public String getMessageId();

		/**
		 * @return the client handle
		 */
		public String getClientHandle();

		/**
		 * @return the topic
		 */
		public String getTopic();

		/**
		 * @return the message
		 */
		public MqttMessage getMessage();
	}
}
