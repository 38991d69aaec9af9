package com.testin.agent.util;

import android.content.Context;

import com.testin.agent.data.CrashRecord;
import com.testin.agent.data.CrashStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Part of the Testin crash agent stand-in: a crash's report content, and keeping a crash that was
 * not sent.
 */
public class CrashUtils {

    public static JSONObject buildSubmitContent(CrashRecord crash) {
        return content(crash, false);
    }

    public static JSONObject buildExceptionContent(CrashRecord crash) {
        return content(crash, true);
    }

    private static JSONObject content(CrashRecord crash, boolean withStack) {
        try {
            JSONObject json = new JSONObject().put("time", crash.time).put("msg", crash.msg);
            return withStack ? json.put("stack", crash.stack) : json;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void saveCrash(Context context, CrashRecord crash) {
        new CrashStore(context).add(crash);
    }
}
