package com.testin.agent;

import android.content.Context;

import com.testin.agent.crash.AgentSettings;
import com.testin.agent.crash.CrashHandler;

/**
 * Stand-in for the Testin crash agent, which no registry here serves: init installs the app's
 * CrashHandler as the default handler of uncaught exceptions.
 */
public class TestinAgent {

    public static void init(Context context) {
        AgentSettings.appContext = context.getApplicationContext();
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.getInstance(context));
    }
}
