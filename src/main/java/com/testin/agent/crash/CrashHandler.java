/*
 * Reports crashes to the /cpi/crash endpoint and keeps them locally when they cannot be sent. On
 * an uncaught exception, sendSync starts a report thread and polls the volatile submitted flag
 * until reportCrash sets it after posting or saving. reportCrash sends the new entry together with
 * one stored pending entry. The reply's en code decides whether the pending record is deleted or
 * kept. Control then passes to userHandler or to the handler that was the default when the
 * singleton was built.
 */
package com.testin.agent.crash;

import android.content.Context;
import android.text.TextUtils;

import com.testin.agent.TestinUncaughtExceptionHandler;
import com.testin.agent.data.CrashRecord;
import com.testin.agent.data.CrashStore;
import com.testin.agent.model.ReportEntry;
import com.testin.agent.util.CommonUtils;
import com.testin.agent.util.CrashUtils;
import com.testin.agent.util.NetUtils;
import com.testin.agent.util.PrefUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
	Context context;
	/**
	 * Created lazily by getInstance; the context from the first call is kept, and later contexts
	 * are ignored.
	 */
	private static CrashHandler instance;
	/**
	 * Volatile so that sendSync's polling loop sees reportCrash set it from another thread.
	 */
	volatile boolean submitted = false;
	/**
	 * When true, sendAsync does nothing.
	 */
	boolean closed = false;
	private Thread.UncaughtExceptionHandler defaultHandler;
	public static TestinUncaughtExceptionHandler userHandler;

	private CrashHandler(Context context) {
		this.context = context;
		this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
	}

	public static CrashHandler getInstance(Context context) {
		if (instance == null) {
			instance = new CrashHandler(context);
		}
		return instance;
	}

	// Lets the report threads of this package reach the private reportCrash
	static void report(CrashHandler handler, CrashRecord crash) {
		handler.reportCrash(crash);
	}

	/**
	 * The crash is kept locally whenever sending is not allowed, the reply is empty, en is
	 * non-zero, or the post throws.
	 */
	private void reportCrash(CrashRecord crash) {

		ReportEntry entry = new ReportEntry();
		CrashStore store = new CrashStore(context);

		// 读取此前未提交的错误JSON串
		ReportEntry pending = store.loadPending();

		// 网络可用且满足仅WiFi上报的设置时进行提交，否则保存到本地
		if (NetUtils.isNetworkAvailable(context) && (CommonUtils.isWifi() || !AgentSettings.config.isReportOnlyWifi())) {

			// Type 10 sends a "submit" entry and 11 an "exception" entry; any other type leaves
			// entry with no type or content.
			switch (crash.getType()) {
			case 10:
				entry.setType("submit");
				entry.setContent(CrashUtils.buildSubmitContent(crash));
				break;
			case 11:
				entry.setType("exception");
				entry.setContent(CrashUtils.buildExceptionContent(crash));
				break;
			default:
				break;
			}

			// New entry first, then the pending entry if any, so one post carries up to two
			// entries.
			JSONArray jarray = new JSONArray();
			jarray.put(entry.toJson());
			if (pending != null)
				jarray.put(pending.toJson());

			try {
				CommonUtils.updateTime(null);
				int timeout = PrefUtils.getUploadTimeout(context);

				String reply = HttpSender.post(NetUtils.buildUrl("/cpi/crash"), jarray.toString(),
						"submore", timeout);

				// An empty reply counts as failure; the finally block still sets submitted before
				// this return takes effect.
				if (TextUtils.isEmpty(reply)) {
					CrashUtils.saveCrash(context, crash);
					return;
				}

				JSONObject resp = new JSONObject(reply);

				switch (resp.getInt("en")) {
				case 0:
					// 错误报告提交成功，清楚数据库中的错误
					if (pending != null)
						store.deletePending(-1);
					break;
				default:
					CrashUtils.saveCrash(context, crash);
					if (pending != null)
						store.updatePending(-1);
					break;
				}

			} catch (Exception e) {
				// A failed post or an unparsable reply (including a missing "en") saves the crash,
				// then reports the internal exception separately.
				CrashUtils.saveCrash(context, crash);

				reportException(e);
			} finally {
				submitted = true;
			}
		} else {
			CrashUtils.saveCrash(context, crash);
			submitted = true;
			return;
		}

	}

	/**
	 * Posts {"et": stack trace} tagged "sdkcatch" with a 30000 ms timeout. Skipped when WiFi-only
	 * reporting is on and WiFi is off, or when there is no network; any failure is swallowed, so
	 * this never throws.
	 */
	public static void reportException(Exception e) {

		try {
			if (!CommonUtils.isWifi() && AgentSettings.config.isReportOnlyWifi())
				return;

			JSONObject json = new JSONObject();
			json.put("et", CommonUtils.getStackTrace(e));

			if (NetUtils.isNetworkAvailable(AgentSettings.appContext))
				HttpSender.post(NetUtils.buildUrl("/cpi/crash"), json.toString(), "sdkcatch", 30000);

		} catch (Exception ex) {
		}

	}

	/**
	 * Blocks the caller, checking every millisecond, until submitted is true; if submitted is
	 * already set from an earlier report, the loop exits at once.
	 */
	public void sendSync(int type, String msg, String ostack) {
		if (context == null) {
			CrashHandler.reportException(new Exception("mContext is null"));
		} else {
			CommonUtils.updateTime(null);
			new SyncReportThread(this, type, msg, ostack).start();

			for (;;) {
				if (submitted)
					break;
				try {
					Thread.sleep(1);
				} catch (Exception e) {
					CrashHandler.reportException(e);
				}
			}
		}

	}

	public void sendAsync(int type, String msg, String ostack) {
		if (context == null || closed)
			return;
		CommonUtils.updateTime(null);
		new AsyncReportThread(this, type, msg, ostack).start();
	}

	/**
	 * Once a report has been submitted, a later uncaught exception kills the process immediately.
	 * Otherwise the first one is sent synchronously as type 0.
	 */
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		if (submitted) {
			android.os.Process.killProcess(android.os.Process.myPid());
		} else {
			sendSync(0, CommonUtils.getStackTrace(ex), "");
		}

		// userHandler runs after a 2-second pause instead of defaultHandler; only when userHandler
		// is unset does the previous handler see the exception.
		if (userHandler != null) {
			try {
				Thread.sleep(2000);
			} catch (Exception e) {
				reportException(e);
			}

			userHandler.testinUncaughtException();
		} else {
			if (defaultHandler != null)
				defaultHandler.uncaughtException(thread, ex);
		}

	}
}
