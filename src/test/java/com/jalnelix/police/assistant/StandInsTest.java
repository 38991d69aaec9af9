/*
 * Robolectric tests of how the presenters and DAOs store users, buildings and pushed people
 * through the ActiveAndroid query API, and of the crash agent keeping an uncaught exception. Each
 * test writes beans through presenter or DAO calls, then reads them back through presenter calls
 * or direct Select queries. Most tests check whether a later save replaces an earlier row or adds
 * a new one.
 */
package com.jalnelix.police.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.activeandroid.query.Select;
import com.jalnelix.police.assistant.bean.Building;
import com.jalnelix.police.assistant.bean.NewAddPeople;
import com.jalnelix.police.assistant.bean.User;
import com.jalnelix.police.assistant.dao.impl.CheckPeopleDaoImpl;
import com.jalnelix.police.assistant.presenter.BuildingPresenter;
import com.jalnelix.police.assistant.presenter.MqttPresenter;
import com.jalnelix.police.assistant.presenter.UserPresenter;
import com.testin.agent.TestinAgent;
import com.testin.agent.crash.CrashHandler;
import com.testin.agent.data.CrashStore;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's storage and crash handling, running on the stand-ins for ActiveAndroid and the crash
 * agent.
 */
public class StandInsTest extends AppTestCase {

    private static User user(String name, String password) {
        User user = new User();
        user.username = name;
        user.password = password;
        return user;
    }

    @Test
    public void oneUserStaysLoggedInAndALaterLoginReplacesThePassword() {
        UserPresenter users = new UserPresenter();
        User first = user("police01", "1");
        users.loginUser(first);
        users.loginUser(user("police02", "2"));
        // A second login by the first username must update its existing row, not add one: the id
        // stays the same, the password becomes "3", and only that row is flagged as logged in.
        users.loginUser(user("police01", "3"));

        User login = AssistantApplication.getLoginUser();
        assertEquals(first.getId(), login.getId());
        assertEquals("3", login.password);
        assertTrue(login.isLogin);
        assertEquals(1, new Select().from(User.class).where("isLogin=?", true).execute().size());
        // The two distinct usernames give exactly two rows; logging in as police02 must not leave
        // that row flagged.
        assertEquals(2, new Select().from(User.class).execute().size());
    }

    private static ArrayList<Building> buildings(long... ids) {
        ArrayList<Building> list = new ArrayList<>();
        for (long id : ids) {
            Building building = new Building();
            building.buildid = id;
            // Names each building after its id, for example "1号楼", so every saved row has a name.
            building.buildname = id + "号楼";
            list.add(building);
        }
        return list;
    }

    private static List<Long> ids(List<Building> buildings) {
        List<Long> ids = new ArrayList<>();
        for (Building building : buildings) {
            ids.add(building.buildid);
        }
        return ids;
    }

    @Test
    public void aSavedListIsKeptPerUserAndParentAndReplacedBySavingAgain() {
        BuildingPresenter presenter = new BuildingPresenter(null);
        // Saves are keyed by the pair of numbers, so (1,5), (2,5) and (1,6) are three separate
        // lists; the fourth save reuses (1,5).
        presenter.saveBuildings(buildings(1, 2), 1, 5);
        presenter.saveBuildings(buildings(3), 2, 5);
        presenter.saveBuildings(buildings(4), 1, 6);
        presenter.saveBuildings(buildings(7, 8), 1, 5);

        // Saving again for (1,5) replaces buildings 1 and 2 with 7 and 8 in saved order, and
        // leaves the other two lists untouched.
        assertEquals(Arrays.asList(7L, 8L), ids(presenter.getLocalBuildings(1, 5)));
        assertEquals(Arrays.asList(3L), ids(presenter.getLocalBuildings(2, 5)));
        assertEquals(Arrays.asList(4L), ids(presenter.getLocalBuildings(1, 6)));
    }

    @Test
    public void aPersonPushedTwiceStaysOneUnreadRow() {
        User login = loggedIn();
        CheckPeopleDaoImpl dao = new CheckPeopleDaoImpl();
        // The same card id and room are saved twice under different names, as when one person is
        // pushed again with an edit.
        for (String name : new String[]{"李娜", "李娜改"}) {
            NewAddPeople person = new NewAddPeople();
            person.name = name;
            person.cardId = "110101198505052345";
            person.roomid = 1101L;
            dao.saveNewAddPeoples(person, login.getId());
        }

        List<NewAddPeople> rows = dao.getAllCheckAddPeople(login.getId());
        assertEquals(1, rows.size());
        assertEquals("李娜改", rows.get(0).name);
        // The unread count must also see one person, not two.
        assertEquals(1, new MqttPresenter().getCountNewAddPeople(login.getId()));
    }

    @Test
    public void anUncaughtExceptionIsKeptByTheCrashHandler() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The default handler is saved here and restored in the finally block, so that this test
        // cannot change how later tests handle uncaught exceptions.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        try {
            Thread.setDefaultUncaughtExceptionHandler(null);
            // Clearing the default handler and CrashHandler's static instance means
            // TestinAgent.init starts with no handler of its own already in place.
            setStatic(CrashHandler.class, "instance", null);
            TestinAgent.init(app);
            Thread thread = new Thread(() -> {
                throw new IllegalStateException("巡查记录丢失");
            });
            thread.start();
            // An uncaught-exception handler runs on the dying thread before it ends, so once join
            // returns the crash has already been stored.
            thread.join();

            assertNotNull(new CrashStore(app).loadPending());
            // The stored crash must carry the exception's message, not only a record that a crash
            // occurred.
            assertTrue(new CrashStore(app).loadPending().toJson().toString().contains("巡查记录丢失"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
