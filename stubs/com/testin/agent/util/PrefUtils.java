package com.testin.agent.util;

import android.content.Context;

/**
 * Part of the Testin crash agent stand-in: the agent's stored settings.
 */
public class PrefUtils {

    public static int getUploadTimeout(Context context) {
        return context.getSharedPreferences("testin_crash", Context.MODE_PRIVATE)
                .getInt("upload_timeout", 30000);
    }
}
