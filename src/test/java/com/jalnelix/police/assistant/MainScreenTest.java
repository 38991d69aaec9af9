/*
 * Exercises MainActivity's three tabs, its back handling, the warm-notice badge, the home figures
 * and the lists on the other two tabs. Each test stores a logged-in user first, then starts the
 * screen. Tab clicks drain the main looper so the pager and header have updated before they are
 * read. ConfigNotice is used both to seed the badge count and to read back what the screen saved.
 */
package com.jalnelix.police.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jalnelix.police.assistant.activitys.CommunityActivity;
import com.jalnelix.police.assistant.activitys.InfoActivity;
import com.jalnelix.police.assistant.activitys.MainActivity;
import com.jalnelix.police.assistant.bean.Dynamic;
import com.jalnelix.police.assistant.bean.User;
import com.jalnelix.police.assistant.presenter.HomePresenter;
import com.jalnelix.police.assistant.utils.ConfigNotice;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainScreenTest extends AppTestCase {

    private static MainActivity open() {
        return start(MainActivity.class, new Intent());
    }

    private static void tab(MainActivity main, int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theTabsSwitchThePageAndTheTitle() {
        loggedIn();
        MainActivity main = open();
        ViewPager pager = (ViewPager) main.findViewById(R.id.main_viewpager);
        // Tabs are clicked in the order two, three, one; the expected page (i + 1) % 3 maps i = 0,
        // 1, 2 to pages 1, 2, 0, so btn_one returns to page 0.
        int[] tabs = {R.id.btn_two, R.id.btn_three, R.id.btn_one};
        String[] titles = {"温馨提示", "社区管理", "警务助手"};
        for (int i = 0; i < tabs.length; i++) {
            tab(main, tabs[i]);
            assertEquals((i + 1) % 3, pager.getCurrentItem());
            assertEquals(titles[i], text(main.getWindow().getDecorView(), R.id.header_title));
            assertTrue(((RadioButton) main.findViewById(tabs[i])).isChecked());
        }
    }

    @Test
    public void backClosesTheScreenOnlyWhenPressedTwice() {
        loggedIn();
        MainActivity main = open();
        // The first back press only shows the exit tip and leaves the screen open; the second
        // finishes it.
        main.onBackPressed();
        assertEquals(main.getString(R.string.toast_exit_tip), toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theWarmNoticeBadgeIsClearedOnlyOnTheWarmNoticeTab() {
        loggedIn();
        // A count of 3 is saved before the screen starts so the badge can read it on creation.
        ConfigNotice.mqttCodeSize = 3;
        ConfigNotice.saveConfig(org.robolectric.RuntimeEnvironment.getApplication());
        MainActivity main = open();
        // The badge is the second child of btn_two's parent layout; this lookup depends on that
        // child order.
        TextView badge = (TextView) ((android.view.ViewGroup) main.findViewById(R.id.btn_two).getParent()).getChildAt(1);
        assertTrue(badge.isShown());
        assertEquals("3", badge.getText().toString());

        // Switching to another tab leaves both the badge and the saved count of 3 untouched.
        tab(main, R.id.btn_three);
        assertTrue(badge.isShown());
        ConfigNotice.LoadConfig(main);
        assertEquals(3, ConfigNotice.mqttCodeSize);

        // Only selecting btn_two hides the badge and saves a count of 0.
        tab(main, R.id.btn_two);
        assertFalse(badge.isShown());
        ConfigNotice.LoadConfig(main);
        assertEquals(0, ConfigNotice.mqttCodeSize);
    }

    @Test
    public void homeShowsTheUsersFiguresAndKeepsThemForTheNextStart() throws Exception {
        User user = loggedIn();
        MainActivity main = open();
        // "--" is the placeholder shown until the figures load, so the test waits for it to
        // change.
        await(() -> !"--".equals(text(main.getWindow().getDecorView(), R.id.home_community_num)));
        int[] ids = {R.id.home_community_num, R.id.home_control_room_num, R.id.home_owner_num,
                R.id.home_tenant_num, R.id.home_high_risk_num};
        String[] figures = {"2", "140", "210", "55", "6"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(figures[i], text(main.getWindow().getDecorView(), ids[i]));
        }
        // HomePresenter with a null view still reads the Dynamic stored for the user, which shows
        // the figures were kept for a later start.
        Dynamic kept = new HomePresenter(null).getDynamic(user.getId());
        assertEquals(2, kept.communityCount.intValue());
        assertEquals(55, kept.tenant.intValue());
        pull(main, R.id.home_scroll);
        refusedPull(main, R.id.home_scroll);
    }

    @Test
    public void theScreenComesBackOnTheTabItWasOn() {
        loggedIn();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        tab(screen.get(), R.id.btn_two);
        // recreate rebuilds the activity; after the looper drains, the pager must be back on page
        // 1 with btn_two checked.
        MainActivity main = screen.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.main_viewpager)).getCurrentItem());
        assertTrue(((RadioButton) main.findViewById(R.id.btn_two)).isChecked());
    }

    @Test
    public void warmNoticesListTheUsersPeopleAndOpenTheirDetails() throws Exception {
        loggedIn();
        MainActivity main = open();
        tab(main, R.id.btn_two);
        ListView list = list(main, R.id.warm_notice_list_view);
        // The warm-notice list loads asynchronously and must hold the user's two people.
        await(() -> rows(list) == 2);
        assertEquals("李娜", text(row(list, 0), R.id.personl_name));
        assertEquals("阳光小区-1号楼-1单元-1101室", text(row(list, 0), R.id.personl_address));
        assertEquals("治安关注", text(row(list, 1), R.id.personl_level));
        pull(main, R.id.warm_notice_list_view);
        refusedPull(main, R.id.warm_notice_list_view);

        // The second row opens InfoActivity titled with that person's name.
        clickRow(list, 1);
        InfoActivity info = next(main, InfoActivity.class);
        assertEquals("王强", text(info.getWindow().getDecorView(), R.id.header_title));
    }

    @Test
    public void theCommunityTabListsTheUsersCommunitiesAndOpensOne() throws Exception {
        loggedIn();
        MainActivity main = open();
        tab(main, R.id.btn_three);
        ListView list = list(main, R.id.village_list_view);
        // The community list loads asynchronously; the first row also shows its house count.
        await(() -> rows(list) == 2);
        assertEquals("阳光小区", text(row(list, 0), R.id.village_name_tv));
        assertEquals("80", text(row(list, 0), R.id.village_house_num_tv));
        assertEquals("幸福家园", text(row(list, 1), R.id.village_name_tv));
        pull(main, R.id.village_list_view);
        refusedPull(main, R.id.village_list_view);

        // Clicking the first community opens CommunityActivity titled with its name.
        clickRow(list, 0);
        CommunityActivity community = next(main, CommunityActivity.class);
        assertEquals("阳光小区", text(community.getWindow().getDecorView(), R.id.header_title));
    }
}
