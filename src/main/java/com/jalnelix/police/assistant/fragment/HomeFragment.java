/*
 * Shows a home dashboard: summary counts from a Dynamic record, a banner pager, a scrolling notice
 * title and three counters of new check, move and high-risk entries. onCreate restores saved
 * state, registers a broadcast receiver and binds the layout, then either shows the saved Dynamic
 * or shows a cached one and requests fresh data through HomePresenter. onResponse, onNetError and
 * onFailure receive the outcome, and a pull-to-refresh sends the same request again. The three
 * counters are read from MqttPresenter for the logged-in user, both from setDynamicShow and when a
 * matching broadcast arrives. All UI updates from callbacks are posted through mWeakHandler.
 */
package com.jalnelix.police.assistant.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.jalnelix.police.assistant.AssistantApplication;
import com.jalnelix.police.assistant.R;
import com.jalnelix.police.assistant.activitys.CheckActivity;
import com.jalnelix.police.assistant.activitys.MoveActivity;
import com.jalnelix.police.assistant.activitys.NAHighRiskActivity;
import com.jalnelix.police.assistant.activitys.NoticeListActivity;
import com.jalnelix.police.assistant.adapter.AbsViewPagerAdapter;
import com.jalnelix.police.assistant.bean.Dynamic;
import com.jalnelix.police.assistant.inter.ISimpleView;
import com.jalnelix.police.assistant.net.ResponseModel;
import com.jalnelix.police.assistant.presenter.HomePresenter;
import com.jalnelix.police.assistant.presenter.MqttPresenter;
import com.jalnelix.police.assistant.utils.ConfigNotice;
import com.jalnelix.police.assistant.utils.ScreenUtils;
import com.jalnelix.police.assistant.utils.ToastUtils;
import com.jalnelix.police.assistant.view.AlwaysMarqueeTextView;
import com.jalnelix.police.assistant.view.LoadImageLayout;
import com.jalnelix.police.assistant.vo.LoadMode;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends HomeBaseFragment implements ISimpleView, PullToRefreshBase.OnPullEventListener<ScrollView> {

    /**
     * Bundle keys written in onSaveInstanceState and read back in onCreate, so both sides must use
     * these same constants.
     */
    private static final String DYNAMIC_KEY = "dynamic";

    private static final String NEW_CHECK_COUNT = "newCheckCount";

    private static final String NEW_HIGHRISK_COUNT = "newHighRiskCount";

    private static final String MOVE_COUNT = "moveCount";

    private static final float WIDTH_RATIO = 2.5f;
    private static final int HEIGHT_RATIO = 4;

    @BindView(R.id.home_community_num)
    TextView mCommunityTv;
    @BindView(R.id.home_control_room_num)
    TextView mControlRoomTv;
    @BindView(R.id.home_owner_num)
    TextView mOwnerNumTv;
    @BindView(R.id.home_tenant_num)
    TextView mTenantNumTv;
    @BindView(R.id.home_high_risk_num)
    TextView mHighRiskTv;
    @BindView(R.id.home_check_num)
    TextView mCheckHouseTv;
    @BindView(R.id.home_move_num)
    TextView mMoveHouseTv;
    @BindView(R.id.home_new_high_risk_num)
    TextView mNewHighRiskTv;
    @BindView(R.id.home_scroll)
    PullToRefreshScrollView mRefreshScrollView;

    @BindView(R.id.loading_image)
    LoadImageLayout mLoadingImageView;

    @BindView(R.id.home_viewpager_ads)
    ViewPager absViewPager;

    @BindView(R.id.home_notice_item)
    AlwaysMarqueeTextView noticeTextView;

    private int newCheckCount = 0;        //记录当前查房数量
    private int newHighRiskCount = 0;     //记录当前高危人员数量
    private int moveCount = 0;            //记录当前迁移人员数量

    /**
     * Paging cursor: starts at 0, is sent with every getTransferRecord request and is replaced by
     * the value the server returns in onResponse.
     */
    int currentid = 0;
    /**
     * Latest dashboard record; it survives recreation through the saved-state bundle, which lets
     * onCreate skip the network request.
     */
    Dynamic mDynamic = null;
    HomePresenter mHomePresenter = null;
    MqttPresenter mqttPresenter = null;

    LinearLayout.LayoutParams layoutParams = null;
    AbsViewPagerAdapter absViewPagerAdapter = null;

    HomeBroadcastRreceiver mHomeBroadcastRreceiver = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each value is restored only if its key is present, so a fresh start keeps the defaults
        // of null and 0.
        if (savedInstanceState != null && savedInstanceState.containsKey(DYNAMIC_KEY)) {
            mDynamic = savedInstanceState.getParcelable(DYNAMIC_KEY);
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(NEW_CHECK_COUNT)) {
            newCheckCount = savedInstanceState.getInt(NEW_CHECK_COUNT, 0);
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(NEW_HIGHRISK_COUNT)) {
            newHighRiskCount = savedInstanceState.getInt(NEW_HIGHRISK_COUNT, 0);
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(MOVE_COUNT)) {
            moveCount = savedInstanceState.getInt(MOVE_COUNT, 0);
        }

        // Each of these four actions matches one branch of HomeBroadcastRreceiver.onReceive, so a
        // new action must be added in both places.
        IntentFilter intentFilter = new IntentFilter("com.jalnelix.police.assistan.HIGH_RISK_people");
        intentFilter.addAction("com.jalnelix.police.assistan.check_people");
        intentFilter.addAction("com.jalnelix.police.assistan.move_people");
        intentFilter.addAction("com.jalnelix.police.assistan.notice");
        mHomeBroadcastRreceiver = new HomeBroadcastRreceiver();
        getActivity().registerReceiver(mHomeBroadcastRreceiver, intentFilter);


        // contentView and unbinder are inherited from HomeBaseFragment; the layout is bound here
        // so that the views exist before the presenter's request below is sent.
        contentView = getActivity().getLayoutInflater().inflate(R.layout.fragment_home, null, false);

        unbinder = ButterKnife.bind(this, contentView);

        List<Integer> absLists = new ArrayList<>();
        absLists.add(R.drawable.main_home_banner);

        int screenHeight = ScreenUtils.getScreenHeight(getContext());
        // For example, a 1920 px screen height gives a 480 px banner pager.
        int height = screenHeight / HEIGHT_RATIO;
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);

        mRefreshScrollView.setOnPullEventListener(this);
        absViewPagerAdapter = new AbsViewPagerAdapter(getContext(), absLists);
        absViewPager.setLayoutParams(layoutParams);
        absViewPager.setAdapter(absViewPagerAdapter);

        mHomePresenter = new HomePresenter(this);
        mqttPresenter = new MqttPresenter();

        // With a saved record, the record is shown and no request is sent. Otherwise the cached
        // record for this user is shown at once, or an empty Dynamic so that every view still gets
        // text, and the loading image stays visible until a response arrives.
        if (mDynamic == null) {
            mDynamic = mHomePresenter.getDynamic(mUser.getId());
            setDynamicShow(mDynamic == null ? new Dynamic() : mDynamic);
            mLoadingImageView.setVisibility(View.VISIBLE);
            mHomePresenter.getTransferRecord(mUser, currentid, LoadMode.PULL_FROM_START);
        } else {
            mLoadingImageView.setVisibility(View.GONE);
            setDynamicShow(mDynamic);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable(DYNAMIC_KEY, mDynamic);
        outState.putInt(NEW_CHECK_COUNT, newCheckCount);
        outState.putInt(NEW_HIGHRISK_COUNT, newHighRiskCount);
        outState.putInt(MOVE_COUNT, moveCount);
    }

    /**
     * A null summary field prints "--", so missing data is not shown as zero. A counter of 0 is
     * printed directly, while a nonzero one, restored from saved state or set by an earlier
     * update, is read again from MqttPresenter rather than trusting the stored number.
     */
    void setDynamicShow(Dynamic dynamic) {
        mCommunityTv.setText(dynamic.communityCount == null ? "--" : dynamic.communityCount.toString());
        mControlRoomTv.setText(dynamic.noticeRoomCount == null ? "--" : dynamic.noticeRoomCount.toString());
        mOwnerNumTv.setText(dynamic.ownerCount == null ? "--" : dynamic.ownerCount.toString());
        mTenantNumTv.setText(dynamic.tenant == null ? "--" : dynamic.tenant.toString());
        mHighRiskTv.setText(dynamic.noticeCount == null ? "--" : dynamic.noticeCount.toString());

        if (newCheckCount == 0) {
            mCheckHouseTv.setText(String.valueOf(newCheckCount));
        } else {
            updateCheckPeopleCount();
        }
        if (moveCount == 0) {
            mMoveHouseTv.setText(String.valueOf(moveCount));
        } else {
            updateMovePeopleCount();
        }
        if (newHighRiskCount == 0) {
            mNewHighRiskTv.setText(String.valueOf(newHighRiskCount));
        } else {
            updateHighRiskPeopleCount();
        }
    }

    @Override
    public void onNetError() {
        // Hides the loading image and stops the refresh spinner so that the screen does not stay
        // waiting after a failed request.
        mWeakHandler.post(new Runnable() {
            @Override
            public void run() {
                mLoadingImageView.setVisibility(View.GONE);
                mRefreshScrollView.onRefreshComplete();
                ToastUtils.showLongToast(R.string.pull_data_failed);
            }
        });
    }

    /**
     * Handled the same way as onNetError; code and errorMsg are not shown to the user.
     */
    @Override
    public void onFailure(int code, String errorMsg) {
        mWeakHandler.post(new Runnable() {
            @Override
            public void run() {
                mLoadingImageView.setVisibility(View.GONE);
                mRefreshScrollView.onRefreshComplete();
                ToastUtils.showLongToast(R.string.pull_data_failed);
            }
        });
    }

    @Override
    public void onResponse(final ResponseModel responseModel, final LoadMode loadMode) {
        // The data is parsed as a JSON array of Dynamic and only its first element is used. The
        // cursor is updated even when the list is empty; in that case mDynamic and the cache stay
        // as they were.
        final ResponseModel.ResponseParamsBean response_params = responseModel.getResponse_params();
        mWeakHandler.post(new Runnable() {
            @Override
            public void run() {
                String datas = response_params.getData().toString();
                List<Dynamic> dynamicList = JSON.parseArray(datas, Dynamic.class);
                currentid = response_params.getCurrentid();
                if (dynamicList.size() > 0) {
                    mDynamic = dynamicList.get(0);
                    // The user id is set before saving so that getDynamic with the same id finds
                    // this record on the next start.
                    mDynamic.user_id = mUser.getId();
                    mHomePresenter.saveDynamic(mDynamic, mUser.getId());
                    setDynamicShow(mDynamic);
                    mLoadingImageView.setVisibility(View.GONE);
                }
                mRefreshScrollView.onRefreshComplete();
            }
        });
    }

    @Override
    public void onPullEvent(PullToRefreshBase<ScrollView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
        //此方法会在下拉/上拉时候调用
        if (state == PullToRefreshBase.State.REFRESHING) { // 下拉刷新
            // Runs when the pull is released to refresh, so each pull issues one request carrying
            // the current cursor.
            mHomePresenter.getTransferRecord(mUser, currentid, LoadMode.PULL_FROM_START);
        }
    }

    @OnClick({R.id.home_notice_item, R.id.home_check_num_layout, R.id.home_move_num_layout, R.id.home_new_high_risk_num_layout})
    public void onClick(View v) {
        // Each counter layout opens its list screen with a "title" extra, and the notice marquee
        // opens the notice list without one; any other id does nothing.
        switch (v.getId()) {
            case R.id.home_check_num_layout:
                Intent checkIntent = new Intent(getActivity(), CheckActivity.class);
                checkIntent.putExtra("title", getString(R.string.new_add_user));
                startActivity(checkIntent);
                break;
            case R.id.home_move_num_layout:
                Intent moveIntent = new Intent(getActivity(), MoveActivity.class);
                moveIntent.putExtra("title", getString(R.string.new_move_user));
                startActivity(moveIntent);
                break;

            case R.id.home_new_high_risk_num_layout:
                Intent highRiskIntent = new Intent(getActivity(), NAHighRiskActivity.class);
                highRiskIntent.putExtra("title", getString(R.string.new_risk_user));
                startActivity(highRiskIntent);
                break;
            case R.id.home_notice_item:
                Intent noticeIntent = new Intent(getActivity(), NoticeListActivity.class);
                startActivity(noticeIntent);
                break;

        }
    }

    /**
     * Stores the count in the same field that onSaveInstanceState writes, so a restored screen
     * starts from it. The other two update methods work the same way for their counters.
     */
    private void updateCheckPeopleCount() {
        mWeakHandler.post(new Runnable() {
            @Override
            public void run() {
                newCheckCount = mqttPresenter.getCountNewAddPeople(AssistantApplication.getLoginUser().getId());
                mCheckHouseTv.setText(String.valueOf(newCheckCount));
            }
        });
    }

    private void updateHighRiskPeopleCount() {
        mWeakHandler.post(new Runnable() {
            @Override
            public void run() {
                newHighRiskCount = mqttPresenter.getCountHighRiskPeople(AssistantApplication.getLoginUser().getId());
                mNewHighRiskTv.setText(String.valueOf(newHighRiskCount));
            }
        });
    }

    private void updateMovePeopleCount() {
        mWeakHandler.post(new Runnable() {
            @Override
            public void run() {
                moveCount = mqttPresenter.getCountMovePeople(AssistantApplication.getLoginUser().getId());
                mMoveHouseTv.setText(String.valueOf(moveCount));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The notice title is reloaded on every resume, so a change made while another screen was
        // in front appears on return.
        ConfigNotice.LoadConfig(this.getContext());
        noticeTextView.setText(ConfigNotice.title);
    }

    @Override
    public void onDestroy() {
        // Pairs with registerReceiver in onCreate; without it the receiver would stay registered
        // after the fragment is gone.
        getActivity().unregisterReceiver(mHomeBroadcastRreceiver);
        super.onDestroy();
    }

    /**
     * Each counter action re-reads one count, and the notice action reloads the notice config and
     * the marquee text. Actions are compared with equals, so they must exactly match the filter
     * strings in onCreate.
     */
    class HomeBroadcastRreceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.jalnelix.police.assistan.HIGH_RISK_people")) {
                updateHighRiskPeopleCount();
            } else if (intent.getAction().equals("com.jalnelix.police.assistan.check_people")) {
                updateCheckPeopleCount();
            } else if (intent.getAction().equals("com.jalnelix.police.assistan.move_people")) {
                updateMovePeopleCount();
            } else if (intent.getAction().equals("com.jalnelix.police.assistan.notice")) {
                ConfigNotice.LoadConfig(HomeFragment.this.getContext());
                noticeTextView.setText(ConfigNotice.title);
            }

        }
    }

}
