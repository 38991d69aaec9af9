package com.samsung.android.sdk.multiwindow;

import android.graphics.Rect;

/**
 * Part of the plain stand-in for the Samsung multiwindow SDK: the listener type the app
 * implements; nothing here ever calls it.
 */
public class SMultiWindowActivity {

    public interface StateChangeListener {
        void onModeChanged(boolean mode);

        void onZoneChanged(int zoneType);

        void onSizeChanged(Rect rect);
    }
}
