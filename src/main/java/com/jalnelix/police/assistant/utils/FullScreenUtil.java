/*
 * Sets an activity's content view and lets it draw under the status bar. On KitKat and later the
 * status bar is made translucent after setContentView. Before KitKat, with the force flag, the
 * title is removed and the window is made fullscreen instead. setTitleFullScreenContextView pads a
 * root view down by the status bar height so the bar does not cover it.
 */
package com.jalnelix.police.assistant.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 全屏设置工具
 */
public class FullScreenUtil {

	// 设置activity全屏
	public static void setFullScreenContextView(Activity activity, int contentLayoutId) {
		// Forces fullscreen on pre-KitKat devices.
		setFullScreenContextView(activity, contentLayoutId, true);
	}

	public static void setTitleFullScreenContextView(Activity activity, View rootView) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window window = activity.getWindow();
			window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			int statusBarHeight = ScreenUtils.getStatusHeight(activity);
			MyLog.e("statusBarHeight=" + statusBarHeight);
			// The top padding equals the status bar height from ScreenUtils, which pushes content
			// below the translucent bar; left, right and bottom padding are reset to zero.
			rootView.setPadding(0, statusBarHeight, 0, 0);
			rootView.invalidate();
		}
	}

	/**
	 * 设置全屏
	 *
	 * @param activity            当前activity
	 * @param contentLayoutId     设置activity布局
	 * @param isForceFullScreen19 小于19的机器是否强制全屏 true 强制全屏，false 不申请全屏
	 */
	public static void setFullScreenContextView(Activity activity, int contentLayoutId, boolean isForceFullScreen19) {
		boolean isPreKitKat = Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT;
		// 如果4.4之下版本，并且强制全屏则申请全屏
		if (isPreKitKat && isForceFullScreen19) {
			// Must run before setContentView, because Android rejects requestWindowFeature once
			// content has been added.
			requestWindowFeature(activity);
		}
		// 设置布局文件
		activity.setContentView(contentLayoutId);
		// 把布局文件铺展到状态栏下
		if (!isPreKitKat) {
			setImmerseLayout(activity);
		}
	}

	/**
	 * 小于4.4的机器设置无标题全屏
	 */
	private static void requestWindowFeature(Activity activity) {
		activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
		activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	/**
	 * 铺展到状态栏
	 */
	private static void setImmerseLayout(Activity activity) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window window = activity.getWindow();
			window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
	}
}
