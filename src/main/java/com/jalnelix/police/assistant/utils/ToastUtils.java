/*
 * Shows toasts from any thread by posting the text and the length to a Handler on the main looper.
 * The handler reuses one static Toast and replaces its text and duration, so a new message updates
 * that toast instead of adding another. The int overloads first resolve a string resource through
 * the application.
 */
package com.jalnelix.police.assistant.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.jalnelix.police.assistant.AssistantAppManager;

public class ToastUtils {

	private static Toast toast = null;

	public ToastUtils() {
	}

	public static void showLongToast(int resId) {
		showToast(AssistantAppManager.instance.getApplication().getString(resId), Toast.LENGTH_LONG);
	}

	public static void showToast(int resId) {
		showToast(AssistantAppManager.instance.getApplication().getString(resId), Toast.LENGTH_SHORT);
	}

	public static void showLongToast(String tipMsg) {
		showToast(tipMsg, Toast.LENGTH_LONG);
	}

	public static void showToast(String tipMsg) {
		showToast(tipMsg, Toast.LENGTH_SHORT);
	}

	private static void showToast(String tipMsg, int duration) {
		// The message is posted to the main looper, so callers may be on any thread. arg2 carries
		// the duration: LENGTH_LONG means long, any other value means short.
		mHandler.sendMessage(mHandler.obtainMessage(0, 0, duration, new Object[]{tipMsg}));
	}

	private static Handler mHandler = new Handler(Looper.getMainLooper()) {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Object[] objects = (Object[]) msg.obj;
			// A null message becomes the text "null" and is shown; only an empty string is skipped
			// below.
			String tipText = String.valueOf(objects[0]);
			int duration = msg.arg2;
			if (ToastUtils.toast == null) {
				// Created once, on the main thread, with the application context; the duration
				// passed here is replaced right after.
				ToastUtils.toast = Toast.makeText(AssistantAppManager.instance.getApplication(), tipText, Toast.LENGTH_SHORT);
			}

			ToastUtils.toast.setText(tipText);
			if (duration == Toast.LENGTH_LONG) {
				ToastUtils.toast.setDuration(Toast.LENGTH_LONG);
			} else {
				ToastUtils.toast.setDuration(Toast.LENGTH_SHORT);
			}

			// The text is still set when it is empty, but show is not called.
			if (!TextUtils.isEmpty(tipText)) {
				ToastUtils.toast.show();
			}

		}
	};
}
