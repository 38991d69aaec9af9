/*
 * Reads the screen's width and height from the resources' display metrics, and the status bar
 * height from the platform's own dimen resource, all in pixels.
 */
package com.jalnelix.police.assistant.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen sizes, in pixels.
 */
public class ScreenUtils {

    public static int getScreenHeight(Context context) {
        return getScreenWidthHeight(context)[1];
    }

    /**
     * {width, height}
     */
    public static int[] getScreenWidthHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static int getStatusHeight(Activity activity) {
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier gives 0 when the platform has no such dimen, and the method then returns 0
        // rather than failing on the lookup.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
