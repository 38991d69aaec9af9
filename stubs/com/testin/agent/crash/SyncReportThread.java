package com.testin.agent.crash;

import com.testin.agent.data.CrashRecord;

/**
 * Part of the Testin crash agent stand-in: reports one crash through its CrashHandler. Type 0, an
 * uncaught exception, is reported as an exception (11).
 */
class SyncReportThread extends Thread {
    private final CrashHandler handler;
    private final CrashRecord record;

    SyncReportThread(CrashHandler handler, int type, String msg, String ostack) {
        this.handler = handler;
        this.record = new CrashRecord(type == 0 ? CrashRecord.TYPE_EXCEPTION : type, msg, ostack);
    }

    @Override
    public void run() {
        CrashHandler.report(handler, record);
    }
}
