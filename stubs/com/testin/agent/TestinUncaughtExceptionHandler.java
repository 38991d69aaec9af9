package com.testin.agent;

/**
 * Part of the Testin crash agent stand-in: a hook the app may set to be told of a crash.
 */
public interface TestinUncaughtExceptionHandler {
    void testinUncaughtException();
}
