package com.jalnelix.police.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.jalnelix.police.assistant.activitys.BuildingActivity;
import com.jalnelix.police.assistant.activitys.CommunityActivity;
import com.jalnelix.police.assistant.activitys.EntryExitRecordActivity;
import com.jalnelix.police.assistant.activitys.InfoActivity;
import com.jalnelix.police.assistant.activitys.PeopleActivity;
import com.jalnelix.police.assistant.activitys.RoomActivity;
import com.jalnelix.police.assistant.activitys.UnitActivity;
import com.jalnelix.police.assistant.adapter.PeopleAdapter;
import com.jalnelix.police.assistant.bean.Community;
import com.jalnelix.police.assistant.bean.People;
import com.jalnelix.police.assistant.bean.Room;
import com.jalnelix.police.assistant.bean.User;
import com.jalnelix.police.assistant.dialog.EntryExitImgDialog;
import com.jalnelix.police.assistant.presenter.BuildingPresenter;
import com.jalnelix.police.assistant.presenter.PeoplePresenter;
import com.jalnelix.police.assistant.presenter.RoomPresenter;
import com.jalnelix.police.assistant.presenter.UnitPresenter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

/**
 * From a community down to a person's entries and exits.
 */
public class CommunityTest extends AppTestCase {
    /**
     * The card number that the sample data holds records for. With it the records screen shows six
     * rows.
     */
    private static final String CARD = "110101198001011234";

    /**
     * Reads the shared header bar's title from the window's decor view, so it works for any
     * screen.
     */
    private static String title(android.app.Activity screen) {
        return text(screen.getWindow().getDecorView(), R.id.header_title);
    }

    /**
     * Runs queued main-thread work, then waits until the wrapped adapter holds count rows, not
     * counting the list's refresh header.
     */
    private static ListView shown(CommunityActivity screen, int count) {
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = list(screen, R.id.common_list_view);
        await(() -> rows(list) == count);
        return list;
    }

    /**
     * Sends the back key straight to the activity, then runs pending main-thread work so the next
     * title check sees its result.
     */
    private static void back(CommunityActivity screen) {
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A pull that is not released loads nothing; one released, answered or refused, ends.
     */
    private static void pullsOnce(CommunityActivity screen) throws Exception {
        // While a pull is only held, no dialog may be showing, since nothing should load yet.
        pullTo(screen, R.id.common_list_view, PullToRefreshBase.State.PULL_TO_REFRESH);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // RESET drops the held pull before the released one follows.
        pullTo(screen, R.id.common_list_view, PullToRefreshBase.State.RESET);
        pull(screen, R.id.common_list_view);
        refusedPull(screen, R.id.common_list_view);
    }

    @Test
    public void aCommunityLeadsThroughBuildingsUnitsAndRoomsToItsPeople() throws Exception {
        User user = loggedIn();
        Community community = new Community();
        community.communityId = 1;
        community.communityName = "阳光小区";
        CommunityActivity screen = start(CommunityActivity.class,
                new Intent().putExtra(Community.class.getSimpleName(), community));

        // The sample data gives community 1 two buildings.
        ListView buildings = shown(screen, 2);
        assertEquals("阳光小区", title(screen));
        EditText search = (EditText) screen.findViewById(R.id.search_et);
        // Typing filters the rows at once, and here only one building matches. Clearing the text
        // brings both back.
        search.setText("2号");
        assertEquals(1, rows(buildings));
        assertEquals("2号楼", text(row(buildings, 0), R.id.sigle_text));
        search.setText("");
        assertEquals(2, rows(buildings));
        pullsOnce(screen);

        // A tapped row opens the next level in the same screen. The title becomes the tapped row's
        // name and the search hint changes to the one for units.
        clickRow(buildings, 0);
        ListView units = shown(screen, 2);
        assertEquals("1号楼", title(screen));
        assertEquals(screen.getString(R.string.unit_search_hit_text), search.getHint().toString());
        pullsOnce(screen);
        clickRow(units, 0);
        ListView rooms = shown(screen, 2);
        assertEquals("1单元", title(screen));
        assertEquals("102", text(row(rooms, 1), R.id.sigle_text));
        pullsOnce(screen);
        // Rooms are the last level kept in this screen. A room opens PeopleActivity, titled with
        // the room's name.
        clickRow(rooms, 0);
        assertEquals("101", title(next(screen, PeopleActivity.class)));
        // Keys other than back are not consumed.
        assertFalse(screen.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));

        // Each level's rows were stored locally for the user under its parent id: community 1,
        // building 11 and unit 111.
        assertEquals(2, new BuildingPresenter(null).getLocalBuildings(user.getId(), 1).size());
        assertEquals(2, new UnitPresenter(null).getLocalUnits(user.getId(), 11).size());
        assertEquals(2, new RoomPresenter(null).getLocalRooms(user.getId(), 111).size());

        // Back climbs one level at a time, and only back on the top level finishes the activity.
        back(screen);
        assertEquals("1号楼", title(screen));
        back(screen);
        assertEquals("阳光小区", title(screen));
        assertFalse(screen.isFinishing());
        back(screen);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theBuildingUnitAndRoomScreensListTheirOwnAndLeadOn() throws Exception {
        loggedIn();
        Community community = new Community();
        community.communityId = 1;
        community.communityName = "阳光小区";
        android.app.Activity screen = start(BuildingActivity.class,
                new Intent().putExtra(Community.class.getSimpleName(), community));
        // Three parallel arrays, one entry per level: the list on the current screen, the screen
        // its first row opens and that screen's expected title.
        int[] lists = {R.id.building_list_view, R.id.unit_list_view, R.id.room_list_view};
        Class<?>[] nextScreens = {UnitActivity.class, RoomActivity.class, PeopleActivity.class};
        String[] titles = {"1号楼", "1单元", "101"};
        for (int i = 0; i < lists.length; i++) {
            ListView list = list(screen, lists[i]);
            await(() -> rows(list) == 2);
            pull(screen, lists[i]);
            refusedPull(screen, lists[i]);
            clickRow(list, 0);
            // The next pass of the loop works on the screen just opened.
            screen = next(screen, nextScreens[i].asSubclass(android.app.Activity.class));
            assertEquals(titles[i], title(screen));
        }
    }

    @Test
    public void aRoomShowsItsStoredPeopleThenTheBackendsAndReloadsOnAPull() throws Exception {
        User user = loggedIn();
        People earlier = new People();
        earlier.name = "前住户";
        // A stored person for room 1101 is saved before the screen opens, so the screen's first
        // draw can be checked against local data.
        new PeoplePresenter(null).savePeople(new ArrayList<>(Collections.singletonList(earlier)), user.getId(), 1101);
        Room room = new Room();
        room.roomid = 1101L;
        room.room = "101";

        // Only create is run at first, so the stored row is checked before start and resume bring
        // the backend's rows.
        ActivityController<PeopleActivity> controller = Robolectric.buildActivity(PeopleActivity.class,
                new Intent().putExtra(Room.class.getSimpleName(), room)).create();
        PeopleActivity screen = controller.get();
        ListView list = list(screen, R.id.people_list_view);
        assertEquals("前住户", text(row(list, 0), R.id.people_name));
        controller.start().resume().visible();
        // The backend's two people replace the stored one. The local store then holds the same
        // two.
        await(() -> rows(list) == 2);
        assertEquals("张伟", text(row(list, 0), R.id.people_name));
        assertEquals("重点人员", text(row(list, 1), R.id.people_warm_tag));
        assertEquals(2, new PeoplePresenter(null).getLocalPeople(user.getId(), 1101).size());

        // Emptying the adapter means the two rows after the pull must come from the reload, not
        // from the old list.
        PeopleAdapter adapter = (PeopleAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        adapter.setPeopleList(new ArrayList<People>());
        pull(screen, R.id.people_list_view);
        await(() -> rows(list) == 2);
        refusedPull(screen, R.id.people_list_view);

        clickRow(list, 0);
        assertEquals("张伟", title(next(screen, InfoActivity.class)));
    }

    @Test
    public void aPersonsDetailsComeFromTheBackendAndLeadToTheirEntriesAndExits() {
        loggedIn();
        People person = new People();
        person.name = "张伟";
        person.sex = 1;
        person.birthday = "1980-01-01";
        person.cardId = CARD;
        person.address = "北京市东城区";
        person.roomid = 1101L;
        ActivityController<InfoActivity> shown = Robolectric.buildActivity(InfoActivity.class,
                new Intent().putExtra(People.class.getSimpleName(), person)).setup();
        // Waits for the backend to fill in the address, then recreates the activity so the checks
        // below run on a rebuilt screen.
        await(() -> !text(shown.get().getWindow().getDecorView(), R.id.people_current_address_tv).isEmpty());
        InfoActivity info = shown.recreate().get();
        android.view.View root = info.getWindow().getDecorView();
        assertEquals("阳光小区1号楼1单元101", text(root, R.id.people_current_address_tv));
        assertEquals("男", text(root, R.id.people_sex_tv));
        assertEquals(CARD, text(root, R.id.people_id_card_tv));
        assertEquals("北京市东城区", text(root, R.id.people_detain_address_tv));

        info.findViewById(R.id.people_entry_exit_btn).performClick();
        EntryExitRecordActivity records = next(info, EntryExitRecordActivity.class);
        assertEquals("出入记录", title(records));
    }

    /**
     * Opens the records screen for a card number in room 1101 with the default setup.
     */
    private static EntryExitRecordActivity records(String card) {
        return start(EntryExitRecordActivity.class, new Intent().putExtra("cardid", card).putExtra("roomid", 1101L));
    }

    @Test
    public void entriesAndExitsShowUnderTheirDaysAndOpenTheirPhoto() throws Exception {
        loggedIn();
        // setup and then recreate, so the list has to load again in the rebuilt activity.
        EntryExitRecordActivity screen = Robolectric.buildActivity(EntryExitRecordActivity.class,
                new Intent().putExtra("cardid", CARD).putExtra("roomid", 1101L)).setup().recreate().get();
        ListView list = list(screen, R.id.entry_exit_recode_list_view);
        // Six rows mix day headers and records, each header above its day's records, as rows 2 to
        // 5 show.
        await(() -> rows(list) == 6);
        pull(screen, R.id.entry_exit_recode_list_view);
        refusedPull(screen, R.id.entry_exit_recode_list_view);
        assertEquals("昨天", text(row(list, 2), R.id.record_date_tv));
        assertEquals("离开小区", text(row(list, 3), R.id.record_register_entry));
        assertEquals("今天", text(row(list, 4), R.id.record_date_tv));
        assertEquals("登记入住", text(row(list, 5), R.id.record_register_entry));

        // Tapping a record row opens its photo in an EntryExitImgDialog.
        clickRow(list, 5);
        assertTrue(ShadowDialog.getLatestDialog() instanceof EntryExitImgDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void noEntriesOrExitsSayThereIsNoData() {
        loggedIn();
        // The sample data has no records for this card number, so the screen must show the no-data
        // toast and an empty list.
        EntryExitRecordActivity screen = records("110101198505052345");
        await(() -> screen.getString(R.string.no_data).equals(toast()));
        assertEquals(0, rows(list(screen, R.id.entry_exit_recode_list_view)));
    }
}
