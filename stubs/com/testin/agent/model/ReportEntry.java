package com.testin.agent.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Part of the Testin crash agent stand-in: one element of a report batch.
 */
public class ReportEntry {
    private String type;
    private Object content;

    public void setType(String type) {
        this.type = type;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public JSONObject toJson() {
        try {
            return new JSONObject().put("type", type).put("content", content);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
