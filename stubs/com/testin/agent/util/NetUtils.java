package com.testin.agent.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Part of the Testin crash agent stand-in: whether a network is up, and the crash server's URLs.
 */
public class NetUtils {
    private static final String SERVER = "https://crash.server.example";

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String buildUrl(String path) {
        return SERVER + path;
    }
}
