package com.testin.agent.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.testin.agent.model.ReportEntry;
import com.testin.agent.util.CrashUtils;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Part of the Testin crash agent stand-in: the crashes not sent yet, kept in the app's preferences
 * until a send succeeds. Id -1 means all of them.
 */
public class CrashStore {
    private static final String PENDING = "pending";
    private static final String TRIES = "tries";
    private final SharedPreferences prefs;

    public CrashStore(Context context) {
        prefs = context.getSharedPreferences("testin_crash", Context.MODE_PRIVATE);
    }

    private JSONArray pending() {
        try {
            return new JSONArray(prefs.getString(PENDING, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    public void add(CrashRecord crash) {
        JSONArray pending = pending();
        pending.put(CrashUtils.buildExceptionContent(crash));
        prefs.edit().putString(PENDING, pending.toString()).commit();
    }

    /**
     * All pending crashes as one entry, or null when there are none.
     */
    public ReportEntry loadPending() {
        JSONArray pending = pending();
        if (pending.length() == 0) {
            return null;
        }
        ReportEntry entry = new ReportEntry();
        entry.setType("pending");
        entry.setContent(pending);
        return entry;
    }

    public void deletePending(int id) {
        JSONArray pending = pending();
        if (id == -1) {
            pending = new JSONArray();
        } else {
            pending.remove(id);
        }
        prefs.edit().putString(PENDING, pending.toString()).remove(TRIES).commit();
    }

    /**
     * Counts one more failed send of the pending crashes.
     */
    public void updatePending(int id) {
        prefs.edit().putInt(TRIES, prefs.getInt(TRIES, 0) + 1).commit();
    }
}
