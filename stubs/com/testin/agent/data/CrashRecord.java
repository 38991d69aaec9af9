package com.testin.agent.data;

import com.testin.agent.util.CommonUtils;

/**
 * Part of the Testin crash agent stand-in: one crash, a report submitted (10) or an exception (11).
 */
public class CrashRecord {
    public static final int TYPE_EXCEPTION = 11;
    private final int type;
    public final String msg;
    public final String stack;
    public final long time;

    public CrashRecord(int type, String msg, String stack) {
        this.type = type;
        this.msg = msg;
        this.stack = stack;
        this.time = CommonUtils.getTime();
    }

    public int getType() {
        return type;
    }
}
