package com.jalnelix.police.assistant.mqtt;

/**
 * General exception raised by persistence implementations.
 */
public class PersistenceException extends Exception {

	/**
	 * Fixed so that serialized instances stay compatible.
	 */
	private static final long serialVersionUID = 5326458803268855071L;

	/**
	 * The reason becomes the exception message.
	 */
	public PersistenceException(String reason) {
		super(reason);
	}
}
