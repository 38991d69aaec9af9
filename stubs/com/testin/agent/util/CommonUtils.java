package com.testin.agent.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.testin.agent.crash.AgentSettings;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Part of the Testin crash agent stand-in: the connection type, the time of the last report and
 * stack traces as text.
 */
public class CommonUtils {
    private static long time = System.currentTimeMillis();

    public static boolean isWifi() {
        ConnectivityManager manager = (ConnectivityManager) AgentSettings.appContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Sets the time of the report under way; null means now.
     */
    public static void updateTime(Long newTime) {
        time = newTime == null ? System.currentTimeMillis() : newTime;
    }

    public static long getTime() {
        return time;
    }

    public static String getStackTrace(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
