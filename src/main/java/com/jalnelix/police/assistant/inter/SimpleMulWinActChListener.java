/*
 * Implements Samsung's multi-window StateChangeListener with all three callbacks empty, so a
 * subclass may override only the ones it needs.
 */
package com.jalnelix.police.assistant.inter;

import android.graphics.Rect;

import com.samsung.android.sdk.multiwindow.SMultiWindowActivity;

public class SimpleMulWinActChListener implements SMultiWindowActivity.StateChangeListener {
    @Override
    public void onModeChanged(boolean mode) {

    }

    @Override
    public void onZoneChanged(int zoneType) {

    }

    @Override
    public void onSizeChanged(Rect rect) {

    }
}
