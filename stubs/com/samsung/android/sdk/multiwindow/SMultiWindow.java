package com.samsung.android.sdk.multiwindow;

import android.content.Context;

import com.samsung.android.sdk.SsdkUnsupportedException;

/**
 * Plain stand-in for the Samsung multiwindow SDK, a device feature not rebuilt here: this host is
 * no Samsung device, so initialize always refuses.
 */
public class SMultiWindow {

    public void initialize(Context context) throws SsdkUnsupportedException {
        throw new SsdkUnsupportedException("not a Samsung device");
    }
}
