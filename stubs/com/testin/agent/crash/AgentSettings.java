package com.testin.agent.crash;

import android.content.Context;

/**
 * Part of the Testin crash agent stand-in: the agent's settings and the application it runs in.
 */
public class AgentSettings {
    public static Context appContext;
    public static final Config config = new Config();

    public static class Config {
        private boolean reportOnlyWifi = false;

        public boolean isReportOnlyWifi() {
            return reportOnlyWifi;
        }
    }
}
