package com.badoo.mobile.util;

import android.os.Handler;

/**
 * Stand-in for badoo's android-weak-handler, which no registry here serves: runs what is posted on
 * the Looper of the thread that made it, until removeCallbacksAndMessages drops what is pending.
 */
public class WeakHandler {
    private final Handler mHandler = new Handler();

    public final boolean post(Runnable r) {
        return mHandler.post(r);
    }

    public final void removeCallbacksAndMessages(Object token) {
        mHandler.removeCallbacksAndMessages(token);
    }
}
