/*
 * Wraps the Application so other code can read its label and look up resources by name instead of
 * by generated id. initialize builds the one shared instance, and a later call with another
 * Application is ignored, so the first caller's Application is used everywhere. Name lookups
 * resolve through Resources.getIdentifier against the app's own package and then read the
 * resource. Failure handling differs by method: the string getters return null, getXmlId returns
 * -1 only when the lookup throws, and getResId, getStringId and getDrawableId rethrow as
 * IllegalArgumentException. A name with no match yields 0 from getIdentifier rather than an
 * exception.
 */
package com.jalnelix.police.assistant;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AssistantAppManager {

    public static int TOAST_MARGIN_TOP_OFFSET = 50;
    Application mApplication = null;

    private AssistantAppManager(Application application) {
        this.mApplication = application;
    }

    /**
     * Fetches the ApplicationInfo of the app's own package with no extra flags, then returns the
     * label the PackageManager gives for it, cast to String.
     */
    public String getApplicationName() {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = mApplication.getPackageManager();
            applicationInfo =
                    packageManager.getApplicationInfo(mApplication.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return (String) packageManager.getApplicationLabel(applicationInfo);
    }

    /**
     * Resolves strName as a "string" resource in the app package, then reads its text. An id of 0
     * from an unknown name makes getString throw, and that case is printed and null is returned.
     */
    public String getString(String strName) {
        String result = null;
        try {
            int id =
                    mApplication.getResources().getIdentifier(strName, "string",
                            mApplication.getPackageName());
            result = mApplication.getString(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The initial -1 is returned only if the lookup itself throws. An unknown name returns 0.
     */
    public int getXmlId(String strName) {
        int id = -1;
        try {
            id =
                    mApplication.getResources().getIdentifier(strName, "xml",
                            mApplication.getPackageName());
        } catch (Exception e) {
        }
        return id;
    }

    /**
     * Formats the named string with args, as String.format would. Unlike the one-argument version,
     * this one returns null on any error without printing it.
     */
    public String getString(String strName, Object... args) {
        String result = null;
        try {
            int id =
                    mApplication.getResources().getIdentifier(strName, "string",
                            mApplication.getPackageName());
            result = mApplication.getString(id, args);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Takes a resource id directly, with no name lookup, and lets the locale's plural rules pick
     * the form for quantity. It returns null if the id is not a plurals resource or formatting
     * fails.
     */
    public String getQuantityString(int id, int quantity, Object... formatArgs) {
        String result = null;
        try {
            result =
                    mApplication.getResources().getQuantityString(id, quantity, formatArgs);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * resType is a resource type name, so getResId("drawable", "icon") looks up R.drawable.icon in
     * the app package.
     */
    public int getResId(String resType, String resName) {
        try {
            return mApplication.getResources().getIdentifier(resName, resType,
                    mApplication.getPackageName());
        } catch (Exception e) {
            throw new IllegalArgumentException(" can not find res: " + resType + " :" + resName
                    + " in package: " + mApplication.getPackageName());
        }
    }

    public int getStringId(String strName) {
        try {
            return mApplication.getResources().getIdentifier(strName, "string",
                    mApplication.getPackageName());
        } catch (Exception e) {
            throw new IllegalArgumentException(" can not find string: " + strName
                    + " in package: " + mApplication.getPackageName());
        }
    }

    public int getDrawableId(String drawableName) {
        try {
            return mApplication.getResources().getIdentifier(drawableName, "drawable",
                    mApplication.getPackageName());
        } catch (Exception e) {
            throw new IllegalArgumentException(" can not find drawable: " + drawableName
                    + " in package: " + mApplication.getPackageName());
        }
    }

    /**
     * Fails fast with IllegalArgumentException when the manager was created with a null
     * Application.
     */
    public Application getApplication() {
        if (mApplication == null) {
            throw new IllegalArgumentException("application can not be null");
        }
        return mApplication;
    }

    /**
     * Stays null until initialize runs, so any use before Application.onCreate dereferences null.
     */
    public static AssistantAppManager instance = null;

    public static void initialize(Application application) {
        if (instance == null) {
            instance = new AssistantAppManager(application);
        }
    }
}
