/*
 * Sends the client's traces to logcat under the tag the caller gives: debug lines to Log.d, errors
 * and exceptions to Log.e, exceptions with their stack trace.
 */
package com.jalnelix.police.assistant.mqtt;

import android.util.Log;

/**
 * Writes the client's traces to the log.
 */
public class MqttTraceCallback implements MqttTraceHandler {

    @Override
    public void traceDebug(String tag, String message) {
        Log.d(tag, message);
    }

    @Override
    public void traceError(String tag, String message) {
        Log.e(tag, message);
    }

    @Override
    public void traceException(String tag, String message, Exception e) {
        Log.e(tag, message, e);
    }
}
