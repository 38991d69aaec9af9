/*
 * Wraps a raw message body byte array as one event.
 */
package com.jalnelix.police.assistant.vo;

public class MainEvent {
    public byte[] msgBody;

    public MainEvent(byte[] msgBody) {
        this.msgBody = msgBody;
    }

}
