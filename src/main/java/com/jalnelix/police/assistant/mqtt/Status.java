package com.jalnelix.police.assistant.mqtt;

/**
 * Status of an operation performed by an Android MQTT Client service
 */
public enum Status {

/**
 * Indicates that the operations was successful 
 */
	OK,

/**
 * Indicates that the operation failed 
 */
	ERROR,

/**
 * Indicates that the result of the operation will be delivered asynchronously 
 */
	NO_RESULT;
}
