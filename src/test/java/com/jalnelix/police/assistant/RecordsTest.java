/*
 * Robolectric tests of the list adapters, the parcelable beans, sorting, local storage, the load
 * dialog and the MQTT address. Each test makes a fresh Activity with screen() and builds its
 * records from plain bean fields or with record(). It then calls the adapter, DAO or presenter
 * directly, with no user input. Most assertions check what one call leaves behind, such as the
 * picture in a reused row, the order after a sort or the rows a read returns.
 */
package com.jalnelix.police.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnelix.police.assistant.adapter.AbsViewPagerAdapter;
import com.jalnelix.police.assistant.adapter.CheckAdapter;
import com.jalnelix.police.assistant.adapter.EntryExitAdapter;
import com.jalnelix.police.assistant.adapter.MovePeopleAdapter;
import com.jalnelix.police.assistant.adapter.NAHighRiskAdapter;
import com.jalnelix.police.assistant.adapter.PeopleAdapter;
import com.jalnelix.police.assistant.adapter.WarmNoticeAdapter;
import com.jalnelix.police.assistant.bean.Building;
import com.jalnelix.police.assistant.bean.Dynamic;
import com.jalnelix.police.assistant.bean.EntryExitRecord;
import com.jalnelix.police.assistant.bean.HPeople;
import com.jalnelix.police.assistant.bean.MovePeople;
import com.jalnelix.police.assistant.bean.NAHighRiskPeople;
import com.jalnelix.police.assistant.bean.NewAddPeople;
import com.jalnelix.police.assistant.bean.People;
import com.jalnelix.police.assistant.bean.PeopleInfo;
import com.jalnelix.police.assistant.bean.Room;
import com.jalnelix.police.assistant.bean.Unit;
import com.jalnelix.police.assistant.dao.impl.PeopleInfoDaoImple;
import com.jalnelix.police.assistant.dao.impl.WarmNoticeDaoImpl;
import com.jalnelix.police.assistant.dialog.LoadDialog;
import com.jalnelix.police.assistant.mqtt.MqttUtils;
import com.jalnelix.police.assistant.presenter.InfoPresenter;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Records as the lists draw, pass on, sort and store them.
 */
public class RecordsTest extends AppTestCase {
    /**
     * Runs a bare Activity through Robolectric's setup lifecycle so that adapters get a Context
     * that can inflate their layouts; each test takes its own, so no view state passes from one
     * test to the next.
     */
    private static Activity screen() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Passes 0 as the first constructor argument and the given time as the second, then sets type
     * and picture directly; a null pic gives a record without a photo.
     */
    private static EntryExitRecord record(long time, int type, String pic) {
        EntryExitRecord record = new EntryExitRecord(0, time);
        record.type = type;
        record.pic = pic;
        return record;
    }

    @Test
    public void aRecycledRowShowsNothingOfTheRecordBefore() {
        Activity screen = screen();
        FrameLayout parent = new FrameLayout(screen);

        People pictured = new People();
        // A loopback URL, so this row takes the path for a person with a picture without reaching
        // any remote host.
        pictured.pic_1 = "http://127.0.0.1:9/1.png";
        PeopleAdapter people = new PeopleAdapter(screen, Arrays.asList(pictured, new People()));
        View row = people.getView(0, null, parent);
        ImageView picture = (ImageView) row.findViewById(R.id.people_picture);
        // Puts a known image in the row by hand, so the next assertion can only pass if binding
        // the second person clears it.
        picture.setImageResource(R.mipmap.ic_launcher);
        // Passes the first row back as the convert view for a person with no picture, as a
        // ListView does when it recycles.
        people.getView(1, row, parent);
        assertNull(picture.getDrawable());

        long now = System.currentTimeMillis();
        EntryExitAdapter records = new EntryExitAdapter(screen, null);
        records.setEntryExitList(Arrays.asList(record(now, 1, "http://127.0.0.1:9/2.png"), record(now + 1, 2, null)));
        // Positions 1 and 2 are the two records because each day's group begins with a header row,
        // as the count of 4 in the next test shows; the two times here are a millisecond apart, so
        // normally they fall on one day, with the header at 0.
        row = records.getView(1, null, parent);
        picture = (ImageView) row.findViewById(R.id.record_register_entry_img);
        picture.setImageResource(R.mipmap.ic_launcher);
        records.getView(2, row, parent);
        assertNull(picture.getDrawable());

        HPeople ranked = new HPeople();
        ranked.dangerousLv = 1;
        ranked.dangerousInfo = "重点人员";
        HPeople unranked = new HPeople();
        unranked.pic_1 = "";
        // The unranked person leaves dangerousLv and dangerousInfo unset and has an empty pic_1.
        // Reusing the ranked row for it must blank the level label and remove its background, so
        // that no level carries over.
        WarmNoticeAdapter warm = new WarmNoticeAdapter(screen, Arrays.asList(ranked, unranked));
        row = warm.getView(0, null, parent);
        TextView level = (TextView) row.findViewById(R.id.personl_level);
        assertEquals("重点人员", level.getText().toString());
        warm.getView(1, row, parent);
        assertEquals("", level.getText().toString());
        assertNull(level.getBackground());

        NAHighRiskPeople unpictured = new NAHighRiskPeople();
        unpictured.sex = 1;
        unpictured.pic_1 = "";
        // These three adapters are each drawn once for a person with sex 1 and an empty picture,
        // with nothing asserted; the test only needs getView to return without throwing.
        new NAHighRiskAdapter(screen, Collections.singletonList(unpictured)).getView(0, null, parent);
        NewAddPeople added = new NewAddPeople();
        added.sex = 1;
        added.pic_1 = "";
        new CheckAdapter(screen, Collections.singletonList(added)).getView(0, null, parent);
        MovePeople moved = new MovePeople();
        moved.sex = 1;
        moved.pic_1 = "";
        new MovePeopleAdapter(screen, Collections.singletonList(moved)).getView(0, null, parent);
    }

    @Test
    public void entriesGoUnderTheirOwnDayYearIncluded() {
        Activity screen = screen();
        Calendar lastYear = Calendar.getInstance();
        // The same day of the same month a year ago, so grouping that ignored the year would merge
        // it with today's record.
        lastYear.add(Calendar.YEAR, -1);
        EntryExitAdapter records = new EntryExitAdapter(screen, null);
        records.setEntryExitList(Arrays.asList(record(lastYear.getTimeInMillis(), 1, null),
                record(System.currentTimeMillis(), 2, null)));
        // Two records on two days give one header each plus the records themselves: 2 + 2 = 4.
        assertEquals(4, records.getCount());
        View header = records.getView(0, null, new FrameLayout(screen));
        // The test expects position 0 to be the header of the year-old record, which is listed
        // first, and that header must not read as today.
        assertNotEquals("今天", text(header, R.id.record_date_tv));
    }

    @Test
    public void aBannerPageLeavesWithItsOwnView() {
        Activity screen = screen();
        FrameLayout pager = new FrameLayout(screen);
        List<Integer> images = Arrays.asList(R.drawable.alert_one_icon, R.drawable.alert_two_icon,
                R.drawable.alert_other_icon, R.drawable.main_home_banner);
        AbsViewPagerAdapter banner = new AbsViewPagerAdapter(screen, images);
        // All four pages are created in one FrameLayout that stands in for the pager, and they are
        // kept so that destroyItem receives the object that instantiateItem returned.
        Object[] pages = new Object[images.size()];
        for (int i = 0; i < pages.length; i++) {
            pages[i] = banner.instantiateItem(pager, i);
        }
        banner.destroyItem(pager, 0, pages[0]);
        banner.destroyItem(pager, 1, pages[1]);
        assertEquals(2, pager.getChildCount());
        // Pages are told apart by their tags, which the test expects to be their image resource
        // ids: after pages 0 and 1 are destroyed, only pages 2 and 3 remain, in that order.
        assertEquals(images.get(2), pager.getChildAt(0).getTag());
        assertEquals(images.get(3), pager.getChildAt(1).getTag());
    }

    /**
     * Round-trips a bean through a Parcel the way an Intent extra would, and returns the new
     * instance that the creator reads.
     */
    private static <T extends Parcelable> T passedOn(T record, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        record.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data, so without this rewind the creator
        // would read past what was written.
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void recordsWithoutIdsArePassedOnAndSorted() {
        // Each bean made with its no-arg constructor leaves its id null, and the round trip must
        // give null back rather than throw or turn it into a number.
        assertNull(passedOn(new Dynamic(), Dynamic.CREATOR).user_id);
        assertNull(passedOn(new MovePeople(), MovePeople.CREATOR).room_number_id);
        assertNull(passedOn(new NewAddPeople(), NewAddPeople.CREATOR).room_number_id);
        assertNull(passedOn(new NAHighRiskPeople(), NAHighRiskPeople.CREATOR).room_number_id);

        List<Unit> units = new ArrayList<>();
        List<Building> buildings = new ArrayList<>();
        List<Room> rooms = new ArrayList<>();
        // The names include null and the empty string, and only the "1" entries get a null id
        // while all the others share id 7, so each comparator meets both blanks and ties.
        for (String name : new String[]{"2", null, "1", ""}) {
            Unit unit = new Unit();
            unit.unitname = name;
            unit.unitid = "1".equals(name) ? null : 7L;
            units.add(unit);
            Building building = new Building();
            building.buildname = name;
            building.buildid = "1".equals(name) ? null : 7L;
            buildings.add(building);
            Room room = new Room();
            room.room = name;
            rooms.add(room);
        }
        Collections.sort(units);
        Collections.sort(buildings);
        Collections.sort(rooms);
        // Only these places are fixed. For units and buildings, the null-id "1" must end third of
        // four. For rooms, "1" must come first and third place must hold a blank name, either null
        // or empty.
        assertEquals("1", units.get(2).unitname);
        assertEquals("1", buildings.get(2).buildname);
        assertEquals("1", rooms.get(0).room);
        assertTrue(rooms.get(2).room == null || rooms.get(2).room.isEmpty());

        List<EntryExitRecord> records = new ArrayList<>(Arrays.asList(
                new EntryExitRecord(0, 5L), new EntryExitRecord(0, null), new EntryExitRecord(0, 3L)));
        // Sorted times are [null, 3, 5]: a null time must sort first instead of making the
        // comparison throw.
        Collections.sort(records);
        assertNull(records.get(0).time);
        assertEquals(5L, records.get(2).time.longValue());
    }

    @Test
    public void storedRecordsAreFoundByTheirColumns() {
        long user = loggedIn().getId();
        PeopleInfo info = new PeopleInfo();
        info.nowAddress = "阳光小区1号楼1单元101";
        // The two numbers after the record are the key under which it is stored; the read below
        // uses the same user and 7.
        new PeopleInfoDaoImple().savePeople(info, user, 7);
        assertEquals("阳光小区1号楼1单元101", new InfoPresenter(null).getLocalPeopleInfo(user, 7).nowAddress);

        HPeople roomless = new HPeople();
        roomless.cardId = "110101199909096789";
        WarmNoticeDaoImpl warm = new WarmNoticeDaoImpl();
        // The person has only a card id and no room, and saving must still store the row so that
        // it can be found by user alone.
        warm.saveHPeople(roomless, user);
        assertEquals(1, warm.getWarmNoticesByUser(user).size());
    }

    @Test
    public void aLoadDialogMadeWithAThemeCloses() {
        LoadDialog dialog = new LoadDialog(screen(), R.style.dialog);
        dialog.show();
        dialog.dismiss();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theBrokersAddressIsAUri() throws Exception {
        // new URI throws on bad syntax, and getHost is null when the authority is not a plain host
        // name, so both a malformed URL and one without a usable host fail here.
        assertNotNull(new URI(MqttUtils.getMqttUrl()).getHost());
    }
}
