package com.jalnelix.police.assistant.utils;

import android.util.Log;

/**
 * The app's log, under one tag.
 */
public class MyLog {
    private static final String TAG = "assistant";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
