package com.samsung.android.sdk;

/**
 * Part of the plain stand-in for the Samsung multiwindow SDK: what it throws on a device that is
 * not a Samsung one, as this host is not.
 */
public class SsdkUnsupportedException extends Exception {

    public SsdkUnsupportedException(String message) {
        super(message);
    }
}
