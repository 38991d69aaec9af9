package com.testin.agent.crash;

/**
 * Part of the Testin crash agent stand-in: the same report as SyncReportThread, which nobody waits
 * for.
 */
class AsyncReportThread extends SyncReportThread {

    AsyncReportThread(CrashHandler handler, int type, String msg, String ostack) {
        super(handler, type, msg, ostack);
    }
}
