package com.umeng.analytics;

import android.content.Context;

/**
 * Plain stand-in for the Umeng analytics service, which is not rebuilt here: it takes the calls the
 * app makes and records nothing.
 */
public class MobclickAgent {

    public enum EScenarioType {
        E_UM_NORMAL
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void setScenarioType(Context context, EScenarioType type) {
    }

    public static void setCatchUncaughtExceptions(boolean catchExceptions) {
    }

    public static void openActivityDurationTrack(boolean track) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onProfileSignIn(String id) {
    }
}
