/*
 * Hosts the three-tab home screen: a ViewPager of three HomeBaseFragment pages kept in step with
 * three radio buttons and the common header. A swipe and a tab click both end in onClickTabBtn,
 * which moves the pager, rechecks the buttons and updates the header, and the chosen index
 * survives recreation through saved state. A badge on the second tab shows the count held in
 * ConfigNotice; it is reloaded on resume and on each notice broadcast, and reset to zero when that
 * tab is chosen.
 */
package com.jalnelix.police.assistant.activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnelix.police.assistant.R;
import com.jalnelix.police.assistant.adapter.MainFragmentAdapter;
import com.jalnelix.police.assistant.fragment.HomeBaseFragment;
import com.jalnelix.police.assistant.inter.ISettingListener;
import com.jalnelix.police.assistant.inter.SimpleOnPageChangeListener;
import com.jalnelix.police.assistant.presenter.MqttPresenter;
import com.jalnelix.police.assistant.utils.ConfigNotice;
import com.jalnelix.police.assistant.utils.ToastUtils;
import com.jalnelix.police.assistant.view.CommonHeaderLayout;
import com.jalnelix.police.assistant.view.MyBadgeView;
import com.readystatesoftware.viewbadger.BadgeView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class MainActivity extends StatisticsActivity implements ISettingListener {

    MqttPresenter mqttPresenter = null;
    BadgeView warmNoticeBadge = null;


    /**
     * Window in milliseconds for the second back press: a press within 2000 ms of the tip toast
     * closes the screen.
     */
    private static final int DOUBLE_CLICK_DELAY_TIME = 2000;
    private static final String POSITION = "position";
    private static final String WARM_NOTICE_NUM = "WarmNotcieNum";

    @BindView(R.id.main_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.main_header)
    CommonHeaderLayout mCommonHeaderLayout;
    @BindViews({R.id.btn_one, R.id.btn_two, R.id.btn_three})
    List<RadioButton> mTabBtn;

    private int mPagePosition = 0;
    private long exitTime = 0;

    /**
     * Kept at -1 when the saved state has no entry for it.
     */
    private int mWarmNoticeNum = -1;

    private List<Fragment> mFragmentList = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        //关闭自动统计页面
        MobclickAgent.openActivityDurationTrack(false);
        mqttPresenter = new MqttPresenter();
        // Registered here and unregistered in onDestroy, so the badge keeps updating for the whole
        // life of the activity, including while it is in the background.
        mMainBroadcastRreceiver = new MainBroadcastRreceiver();
        IntentFilter intentFilter = new IntentFilter("com.jalnelix.police.assistan.WARM_NOTCIE_people");
        registerReceiver(mMainBroadcastRreceiver, intentFilter);

        // The tab index is restored before initView, which uses it to pick the starting page,
        // checked button and header.
        if (savedInstanceState != null) {
            mPagePosition = savedInstanceState.getInt(POSITION, 0);
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(WARM_NOTICE_NUM)) {
            mWarmNoticeNum = savedInstanceState.getInt(WARM_NOTICE_NUM, -1);
        }

        initView();

    }

    void initView() {
        // One page per tab button; the index passed to newInstance matches both the pager position
        // and the button's place in mTabBtn.
        for (int i = 0; i < 3; i++) {
            Fragment fragment = HomeBaseFragment.newInstance(i);
            mFragmentList.add(fragment);
        }

        // The badge sits on the second tab, the one at index 1 in setPagerViewTabBtn. It exists
        // before a restored position fires onPageSelected, which reaches setPagerViewTabBtn.
        warmNoticeBadge = new MyBadgeView(this, findViewById(R.id.btn_two));
        // The listener is added before setAdapter and setCurrentItem so that a restored position
        // also goes through onPageSelected.
        mViewPager.addOnPageChangeListener(mPageChangeListener);
        mViewPager.setAdapter(new MainFragmentAdapter(getSupportFragmentManager(), mFragmentList));
        mViewPager.setOffscreenPageLimit(0);
        // Page 0 is already current after setAdapter, so only other positions need to be moved to.
        if (mPagePosition != 0) {
            mViewPager.setCurrentItem(mPagePosition);
        }

        setPagerViewTabBtn(mPagePosition);
        mCommonHeaderLayout.setSettingListener(this);
        mCommonHeaderLayout.setHeaderPosition(mPagePosition);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ConfigNotice.LoadConfig(this);
        // The count is reloaded on every resume, so a change saved while the screen was hidden
        // appears; the badge is shown even when the count is 0.
        warmNoticeBadge.setText(String.valueOf(ConfigNotice.mqttCodeSize));
        warmNoticeBadge.show();
    }

    public ViewPager.OnPageChangeListener mPageChangeListener = new SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            mPagePosition = position;
            // Clicking the matching button sends a swipe through onClickTabBtn, so the buttons and
            // header follow the pager.
            mTabBtn.get(mPagePosition).performClick();
        }
    };

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(POSITION, mPagePosition);
        outState.putInt(WARM_NOTICE_NUM, mWarmNoticeNum);
    }

    @OnClick({R.id.btn_one, R.id.btn_two, R.id.btn_three})
    public void onClickTabBtn(View view) {
        // Each tab button's tag holds its page index as text, e.g. a tag of "2" selects the third
        // page; a tag that is not a number throws NumberFormatException.
        Object tag = view.getTag();
        mPagePosition = Integer.valueOf(tag.toString());
        mViewPager.setCurrentItem(mPagePosition);
        setPagerViewTabBtn(mPagePosition);
        mCommonHeaderLayout.setHeaderPosition(mPagePosition);
    }


    @Override
    public void onClickSetting(View view) {
        // Called by the header through ISettingListener, registered in initView.
        ToastUtils.showToast("setting");
    }


    public void setPagerViewTabBtn(int position) {
        // Only the button at position ends up checked, e.g. position 2 leaves buttons 0 and 1
        // unchecked.
        for (int i = 0; i < mTabBtn.size(); i++) {
            RadioButton radioButton = mTabBtn.get(i);
            if (i == position) {
                radioButton.setChecked(true);
            } else {
                radioButton.setChecked(false);
            }

            // Choosing the warm-notice tab (position 1) with the badge showing resets the stored
            // count to 0 and saves it. From initView the badge is not yet shown, so the count
            // survives until that tab is chosen.
            if (position == 1 && warmNoticeBadge.isShown()) {
                ConfigNotice.mqttCodeSize = 0;
                ConfigNotice.saveConfig(MainActivity.this);
                warmNoticeBadge.hide();

            }

        }

    }


    @Override
    public void onBackPressed() {
        // exitTime starts at 0, so the first press always gives a large interval and shows the
        // tip; a second press within the window falls through to the default handling, which
        // closes the activity.
        long timeInterval = System.currentTimeMillis() - exitTime;
        if (timeInterval > DOUBLE_CLICK_DELAY_TIME) {
            ToastUtils.showToast(R.string.toast_exit_tip);
            exitTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    MainBroadcastRreceiver mMainBroadcastRreceiver;

    /**
     * 刷新预警通知角标
     */
    class MainBroadcastRreceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter registers only this action, and the check repeats it before updating.
            if ("com.jalnelix.police.assistan.WARM_NOTCIE_people".equals(intent.getAction())) {
                updateWarmNoticeNum();
            }

        }

    }


    public void updateWarmNoticeNum() {
        // Same reload as onResume, for a broadcast that arrives while the activity exists.
        ConfigNotice.LoadConfig(this);
        warmNoticeBadge.setText(String.valueOf(ConfigNotice.mqttCodeSize));
        warmNoticeBadge.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(mMainBroadcastRreceiver);
    }

}
