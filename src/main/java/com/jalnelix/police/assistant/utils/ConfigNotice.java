/*
 * Keeps three notice settings in static fields and copies them to and from the shared preferences
 * file "jalnelix_preferences". LoadConfig fills the fields and falls back to the same defaults as
 * the field initializers. saveConfig writes all three back under the same keys.
 */
package com.jalnelix.police.assistant.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Notice读取，保存
 */
public class ConfigNotice {
    public static boolean isRead = true; //开关
    public static String title = "小区物业通知";
    public static int mqttCodeSize = 0;

    public static void LoadConfig(Context context) {
        SharedPreferences share = context.getSharedPreferences(
                "jalnelix_preferences",
                Context.MODE_MULTI_PROCESS);
        title = share.getString("notice_title_mqtt", "小区物业通知");
        isRead = share.getBoolean("notice_read_mqtt", true);
        mqttCodeSize = share.getInt("mqtt_code_size", 0);
    }

    public static void saveConfig(Context context) {
        SharedPreferences share = context.getSharedPreferences(
                "jalnelix_preferences",
                Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = share.edit();
        editor.putBoolean("notice_read_mqtt", isRead);
        editor.putString("notice_title_mqtt", title);
        editor.putInt("mqtt_code_size", mqttCodeSize);
        // commit writes synchronously before returning, so the saved values are on disk when
        // saveConfig ends.
        editor.commit();
    }
}
