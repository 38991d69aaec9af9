/*
 * Checks the home screen's four list screens against people pushed through MqttPresenter.saveData
 * and data the screens load themselves. Each people test logs in, pushes one person with a given
 * response_type, waits for the matching home counter, and opens the tile. It then checks the rows,
 * empties the adapter and pulls to reload, and opens a record. Pausing the list screen must bring
 * the home counter back to 0. Other tests check that notices are coloured by kind, that pushes
 * with null, empty or non-JSON data change nothing, and that two people screens finish when
 * started with an empty Intent.
 */
package com.jalnelix.police.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jalnelix.police.assistant.activitys.CheckActivity;
import com.jalnelix.police.assistant.activitys.InfoActivity;
import com.jalnelix.police.assistant.activitys.MainActivity;
import com.jalnelix.police.assistant.activitys.MoveActivity;
import com.jalnelix.police.assistant.activitys.NAHighRiskActivity;
import com.jalnelix.police.assistant.activitys.NoticeInfoActivity;
import com.jalnelix.police.assistant.activitys.NoticeListActivity;
import com.jalnelix.police.assistant.adapter.CheckAdapter;
import com.jalnelix.police.assistant.adapter.MovePeopleAdapter;
import com.jalnelix.police.assistant.adapter.NAHighRiskAdapter;
import com.jalnelix.police.assistant.adapter.NoticeListAdapter;
import com.jalnelix.police.assistant.presenter.MqttPresenter;

import com.jalnelix.police.assistant.utils.ConfigNotice;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * The home screen's lists: new, moved-in and high-risk people, and the notices.
 */
public class ListsTest extends AppTestCase {
    /**
     * A user must be stored before MainActivity starts, so loggedIn runs first.
     */
    private static MainActivity home() {
        loggedIn();
        return start(MainActivity.class, new Intent());
    }

    /**
     * A push of one person, as MqttPushReceiver hands it on, and the home counter it raises to 1.
     */
    private static void push(MainActivity home, int type, int counter) {
        // The person is tied to the logged-in user's id so that the per-user counts and lists pick
        // it up; it travels as a JSON string inside the data field, not as a nested object.
        JSONObject person = pushedPerson();
        person.put("user_id", AssistantApplication.getLoginUser().getId());
        JSONObject message = new JSONObject();
        message.put("response_type", type);
        message.put("dangerousLv", 0);
        message.put("data", person.toJSONString());
        new MqttPresenter().saveData(home, message.toJSONString());
        // The counter changes asynchronously, so the wait polls the home window until the tile
        // reads "1".
        await(() -> "1".equals(text(home.getWindow().getDecorView(), counter)));
    }

    /**
     * Clicks a home tile, takes the activity it opened and checks that its header shows the
     * expected title string, so a tile wired to the wrong screen fails here.
     */
    private static <T extends Activity> ActivityController<T> openTile(MainActivity home, int tile, Class<T> type,
            int title) {
        home.findViewById(tile).performClick();
        ActivityController<T> list = opened(home, type);
        assertEquals(home.getString(title), text(list.get().getWindow().getDecorView(), R.id.header_title));
        return list;
    }

    /**
     * The cast assumes the list wraps its adapter in a HeaderViewListAdapter, as ListView does
     * once headers or footers are added; the wrapped adapter is the app's own.
     */
    private static ListAdapter adapter(ListView list) {
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    /**
     * Pausing the list screen is what must zero the home counter; the wait fails if the counter
     * stays above 0.
     */
    private static void leave(MainActivity home, ActivityController<?> list, int counter) {
        list.pause();
        await(() -> "0".equals(text(home.getWindow().getDecorView(), counter)));
    }

    /**
     * Clicking a row must open InfoActivity with that row's person name as its title.
     */
    private static void opensInfo(Activity screen, ListView list, int index, String name) {
        clickRow(list, index);
        InfoActivity info = next(screen, InfoActivity.class);
        assertEquals(name, text(info.getWindow().getDecorView(), R.id.header_title));
    }

    @Test
    public void newPeopleListTheirRecordsMarkTheUnreadReloadAndClearTheirCounter() throws Exception {
        MainActivity home = home();
        // response_type 1 is the type this test expects on the new-people counter.
        push(home, 1, R.id.home_check_num);
        ActivityController<CheckActivity> screen = openTile(home, R.id.home_check_num_layout, CheckActivity.class,
                R.string.new_add_user);
        ListView list = list(screen.get(), R.id.people_list_view);
        // The list loads asynchronously; two rows are expected, with 李娜 first.
        await(() -> rows(list) == 2);
        assertEquals("李娜", text(row(list, 0), R.id.hpeople_name_tv));
        assertEquals("阳光小区-1号楼-1单元-1101室", text(row(list, 0), R.id.hpeople_addr_tv));
        // The first row's address is red and the second's #4373e2; the test fixes that pairing for
        // this data.
        assertEquals(Color.parseColor("#FF0000"), ((TextView) row(list, 0).findViewById(R.id.hpeople_addr_tv)).getCurrentTextColor());
        assertEquals(Color.parseColor("#4373e2"), ((TextView) row(list, 1).findViewById(R.id.hpeople_addr_tv)).getCurrentTextColor());

        ((CheckAdapter) adapter(list)).setPeopleList(new ArrayList<>());
        // Emptying the adapter first shows that the pull reloads the two rows rather than leaving
        // the old ones in place.
        pull(screen.get(), R.id.people_list_view);
        await(() -> rows(list) == 2);
        refusedPull(screen.get(), R.id.people_list_view);
        opensInfo(screen.get(), list, 1, "刘洋");
        leave(home, screen, R.id.home_check_num);
    }

    @Test
    public void movedInPeopleCountAPersonPushedTwiceOnce() throws Exception {
        MainActivity home = home();
        // The same person is pushed twice with response_type 0; the counter still reads 1 and
        // getCountMovePeople confirms one stored record for the user.
        push(home, 0, R.id.home_move_num);
        push(home, 0, R.id.home_move_num);
        assertEquals(1, new MqttPresenter().getCountMovePeople(AssistantApplication.getLoginUser().getId()));
        ActivityController<MoveActivity> screen = openTile(home, R.id.home_move_num_layout, MoveActivity.class,
                R.string.new_move_user);
        ListView list = list(screen.get(), R.id.people_list_view);
        await(() -> rows(list) == 1);
        assertEquals("王强", text(row(list, 0), R.id.hpeople_name_tv));

        ((MovePeopleAdapter) adapter(list)).setPeopleList(new ArrayList<>());
        // Same reload check as for new people: after the adapter is emptied, the pull must bring
        // back the single row.
        pull(screen.get(), R.id.people_list_view);
        await(() -> rows(list) == 1);
        refusedPull(screen.get(), R.id.people_list_view);
        opensInfo(screen.get(), list, 0, "王强");
        leave(home, screen, R.id.home_move_num);
    }

    @Test
    public void newHighRiskPeopleListTheirRecordsAndClearTheirCounter() throws Exception {
        MainActivity home = home();
        // response_type 2 feeds the new-high-risk counter; its rows also show the person's sex.
        push(home, 2, R.id.home_new_high_risk_num);
        ActivityController<NAHighRiskActivity> screen = openTile(home, R.id.home_new_high_risk_num_layout,
                NAHighRiskActivity.class, R.string.new_risk_user);
        ListView list = list(screen.get(), R.id.people_list_view);
        await(() -> rows(list) == 1);
        assertEquals("女", text(row(list, 0), R.id.hpeople_sex_tv));

        ((NAHighRiskAdapter) adapter(list)).setPeopleList(new ArrayList<>());
        pull(screen.get(), R.id.people_list_view);
        await(() -> rows(list) == 1);
        refusedPull(screen.get(), R.id.people_list_view);
        opensInfo(screen.get(), list, 0, "李娜");
        leave(home, screen, R.id.home_new_high_risk_num);
    }

    @Test
    public void noticesListWithSystemOnesHighlightedAndOpenInFull() throws Exception {
        MainActivity home = home();
        home.findViewById(R.id.home_notice_item).performClick();
        NoticeListActivity notices = next(home, NoticeListActivity.class);
        assertEquals("通知公告", text(notices.getWindow().getDecorView(), R.id.header_title));
        ListView list = list(notices, R.id.notice_list_view);
        // Two notices load; the first, a system notice, uses the primary colour and the second the
        // h1 colour.
        await(() -> rows(list) == 2);
        TextView system = (TextView) row(list, 0).findViewById(R.id.notice_title);
        assertEquals("关于加强小区安全巡查的通知", system.getText().toString());
        assertEquals(notices.getResources().getColor(R.color.common_primary_color), system.getCurrentTextColor());
        assertEquals(notices.getResources().getColor(R.color.common_h1_color),
                ((TextView) row(list, 1).findViewById(R.id.notice_title)).getCurrentTextColor());
        // The expected time is formatted from the same epoch millisecond in the JVM's default
        // zone, so the check holds in any time zone.
        assertEquals(new SimpleDateFormat("HH:mm").format(new Date(1765940400000L)), text(row(list, 0), R.id.notice_date));

        ((NoticeListAdapter) adapter(list)).setNoticeList(null);
        // Setting the list to null before the pull checks that the adapter accepts null and the
        // pull refills both rows.
        pull(notices, R.id.notice_list_view);
        await(() -> rows(list) == 2);
        refusedPull(notices, R.id.notice_list_view);

        clickRow(list, 0);
        // Draining the main looper runs whatever the click queued before the started
        // NoticeInfoActivity is read.
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View info = next(notices, NoticeInfoActivity.class).getWindow().getDecorView();
        assertEquals("通知详情", text(info, R.id.header_title));
        assertEquals("请各社区民警加强夜间巡查", text(info, R.id.notice_info_digest));
        // The detail screen shows the same timestamp with a longer date pattern.
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(new Date(1765940400000L)),
                text(info, R.id.notice_info_date));
        assertEquals("近期天气转冷，请各社区民警加强夜间巡查，重点关注出租房屋和流动人员。", text(info, R.id.notice_info_content));
    }

    @Test
    public void pushesWithoutUsableDataAreDropped() {
        MainActivity home = home();
        // The notice title is captured before the pushes so that any change from the type 9
        // messages would show.
        String title = ConfigNotice.title;
        // Three bad data values times four types gives twelve messages, including type 9, which
        // PushTest uses for notices.
        for (String data : new String[]{null, "", "不是JSON"}) {
            for (int type : new int[]{0, 1, 2, 9}) {
                JSONObject message = new JSONObject();
                message.put("response_type", type);
                message.put("dangerousLv", 1);
                message.put("data", data);
                new MqttPresenter().saveData(home, message.toJSONString());
            }
        }
        assertEquals(title, ConfigNotice.title);
        // No new-person record may be stored for the user after these pushes.
        assertEquals(0, new MqttPresenter().getCountNewAddPeople(AssistantApplication.getLoginUser().getId()));
    }

    @Test
    public void peopleListsStartedWithoutATitleCloseQuietly() {
        loggedIn();
        // Built with an empty Intent and only created, each screen must already be finishing;
        // destroy then ends its lifecycle.
        for (Class<? extends Activity> type : new Class[]{CheckActivity.class, NAHighRiskActivity.class}) {
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, new Intent()).create();
            assertTrue(screen.get().isFinishing());
            screen.destroy();
        }
    }
}
