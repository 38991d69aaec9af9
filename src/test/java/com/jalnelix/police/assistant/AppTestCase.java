package com.jalnelix.police.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import com.jalnelix.police.assistant.bean.User;
import com.jalnelix.police.assistant.presenter.UserPresenter;
import com.jalnelix.police.assistant.utils.ToastUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * What the app's tests share: the backend stand-in with its sample data on a free port of this
 * machine, the MQTT broker of this machine, the app's process-wide state as a new process has it,
 * and waiting for replies.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static final String USERNAME = "police01";
    protected static final String PASSWORD = "123456";

    static {
        if (System.getProperty("assistant.mqtt.host") == null) {
            System.setProperty("assistant.mqtt.host", "127.0.0.1");
        }
        if (System.getProperty("assistant.base.url") == null) {
            try {
                int port = BackendServer.start(0, "stubs/backend/sample-data.json").getAddress().getPort();
                System.setProperty("assistant.base.url",
                        "http://127.0.0.1:" + port + "/police-app/backend/web/index.php/");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Before
    public void newProcess() throws Exception {
        setStatic(AssistantApplication.class, "mLoginUser", null);
        setStatic(ToastUtils.class, "toast", null);
        AssistantAppManager.instance = null;
        AssistantAppManager.initialize(RuntimeEnvironment.getApplication());
    }

    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Runs the main thread's work until the condition holds, for at most ten seconds.
     */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * A user who logged in just now, as the login screen stores one.
     */
    protected static User loggedIn() {
        User user = new User();
        user.username = USERNAME;
        user.password = PASSWORD;
        new UserPresenter().loginUser(user);
        return AssistantApplication.getLoginUser();
    }

    /**
     * A person as the backend pushes one in a message's data.
     */
    protected static JSONObject pushedPerson() {
        JSONObject person = new JSONObject();
        person.put("name", "赵敏");
        person.put("sex", 2);
        person.put("cardId", "110101199909096789");
        person.put("roomid", 1201);
        person.put("room_number_id", 1201);
        return person;
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Starts the screen the given one asked for last.
     */
    protected static <T extends Activity> ActivityController<T> opened(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("opens " + type.getSimpleName() + ": " + intent,
                intent != null && type.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(type, intent).setup();
    }

    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        return opened(from, type).get();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static ListView list(Activity screen, int id) {
        return ((PullToRefreshListView) screen.findViewById(id)).getRefreshableView();
    }

    protected static int rows(ListView list) {
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    /**
     * The row as the list's adapter draws it.
     */
    protected static View row(ListView list, int index) {
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(index, null, list);
    }

    /**
     * A tap on a row; the list's own header row comes before the first.
     */
    protected static void clickRow(ListView list, int index) {
        list.performItemClick(null, index + list.getHeaderViewsCount(), index);
    }

    /**
     * A pull on the list that stops in the given state, as the library's touch handling reports it.
     */
    protected static void pullTo(Activity screen, int id, PullToRefreshBase.State state) throws Exception {
        Method setState = PullToRefreshBase.class.getDeclaredMethod("setState", PullToRefreshBase.State.class, boolean[].class);
        setState.setAccessible(true);
        setState.invoke(screen.findViewById(id), state, new boolean[]{false});
    }

    /**
     * A pull released to refresh, until the list has ended its refresh.
     */
    protected static void pull(Activity screen, int id) throws Exception {
        pullTo(screen, id, PullToRefreshBase.State.REFRESHING);
        PullToRefreshBase<?> view = (PullToRefreshBase<?>) screen.findViewById(id);
        await(() -> !view.isRefreshing());
    }

    /**
     * A pull that the backend refuses, as it refuses a wrong password: the list still ends its
     * refresh, and says the data could not be had.
     */
    protected static void refusedPull(Activity screen, int id) throws Exception {
        User user = AssistantApplication.getLoginUser();
        user.password = "wrong";
        // A reply still on its way, to a request the list should not have sent, lands first.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        pull(screen, id);
        assertEquals(screen.getString(R.string.pull_data_failed), toast());
        user.password = PASSWORD;
    }

    protected static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }
}
