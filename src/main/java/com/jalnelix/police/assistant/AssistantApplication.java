/*
 * Starts the process-wide services in a fixed order inside onCreate. The resource manager comes
 * first, then the static instance the getters rely on, the ActiveAndroid database, the test and
 * analytics agents, the thread pool, the leak watcher, and last the HTTP client. It also caches
 * the logged-in User in a static field that is loaded lazily from UserPresenter under
 * double-checked locking. updateLoginUser refreshes that same User object in place, so code still
 * holding the old reference sees the new login state.
 */
package com.jalnelix.police.assistant;

import android.app.Application;
import android.content.Context;

import com.activeandroid.ActiveAndroid;
import com.jalnelix.police.assistant.bean.User;
import com.jalnelix.police.assistant.presenter.UserPresenter;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.testin.agent.TestinAgent;
import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Holds process-wide objects: the HTTP client, a 3-thread pool and the leak watcher. The static
 * getters reach them through mInstance.
 */
public class AssistantApplication extends Application {

    public static AssistantApplication mInstance = null;

    /**
     * Connect timeout in seconds, read once when the client is built. Changing it after onCreate
     * does not affect that client.
     */
    public static int CONNECT_TIMEOUT = 3;
    private OkHttpClient mOkHttpClient = null;
    private RefWatcher refWatcher = null;
    private ExecutorService mPool = null;
    /**
     * Declared volatile so the double-checked lock in getLoginUser publishes a fully built User to
     * other threads.
     */
    private static volatile User mLoginUser = null;

    @Override
    public void onCreate() {
        super.onCreate();
        AssistantAppManager.initialize(this);
        // The static getters dereference mInstance, so calling them before onCreate throws
        // NullPointerException.
        mInstance = this;
        ActiveAndroid.initialize(this, true);
        TestinAgent.init(this);
        MobclickAgent.setDebugMode(false);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        // Leaves crash handling to other handlers; the analytics agent does not install its own.
        MobclickAgent.setCatchUncaughtExceptions(false);
        mPool = Executors.newFixedThreadPool(3);
        refWatcher = LeakCanary.install(this);
        mOkHttpClient =
                new OkHttpClient.Builder().connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                        .build();
    }

    /**
     * Reaches the watcher through the given context's application instead of mInstance, so the
     * context must belong to this application class.
     */
    public static RefWatcher getRefWatcher(Context context) {
        AssistantApplication application = (AssistantApplication) context.getApplicationContext();
        return application.refWatcher;
    }

    public static OkHttpClient getOkHttpClient() {
        return mInstance.mOkHttpClient;
    }

    public static ExecutorService getExecutorService() {
        return mInstance.mPool;
    }

    /**
     * Loads the user once and then returns the cached object. If UserPresenter returns null, the
     * next call tries again.
     */
    public static User getLoginUser() {
        if (mLoginUser == null) {
            synchronized (AssistantApplication.class) {
                if (mLoginUser == null) {
                    mLoginUser = new UserPresenter().getLoginUser();
                }
            }
        }
        return mLoginUser;
    }

    /**
     * Requires getLoginUser to have cached a user first. It copies only isLogin, password and
     * username into the existing object, and keeps the reference so earlier holders see the
     * change.
     */
    public static void updateLoginUser() {
        if (mLoginUser == null) {
            throw new RuntimeException("please login first");
        }
        User user = new UserPresenter().getLoginUser();
        mLoginUser.isLogin = user.isLogin;
        mLoginUser.password = user.password;
        mLoginUser.username = user.username;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Closes the ActiveAndroid database that onCreate opened.
        ActiveAndroid.dispose();
    }
}
