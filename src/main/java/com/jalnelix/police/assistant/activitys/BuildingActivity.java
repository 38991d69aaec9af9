/*
 * Shows the buildings of one community, which arrives as a Parcelable extra keyed by the Community
 * class's simple name; without it the screen finishes at once. On creation and on every pull
 * refresh it asks BuildingPresenter for the list, and the presenter answers through the
 * ISimpleView callbacks. Each callback posts its UI work to a WeakHandler created on the main
 * thread, so the views are touched there whatever thread calls back. A success replaces the
 * adapter's whole list, and every outcome ends the refresh indicator. Tapping a row opens
 * UnitActivity with that Building.
 */
package com.jalnelix.police.assistant.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.badoo.mobile.util.WeakHandler;
import com.jalnelix.police.assistant.R;
import com.jalnelix.police.assistant.adapter.BuildAdapter;
import com.jalnelix.police.assistant.bean.Building;
import com.jalnelix.police.assistant.bean.Community;
import com.jalnelix.police.assistant.inter.ISimpleView;
import com.jalnelix.police.assistant.net.ResponseModel;
import com.jalnelix.police.assistant.presenter.BuildingPresenter;
import com.jalnelix.police.assistant.utils.ToastUtils;
import com.jalnelix.police.assistant.vo.LoadMode;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class BuildingActivity extends StatisticsActivity implements ISimpleView,
        AdapterView.OnItemClickListener, PullToRefreshBase.OnPullEventListener<ListView> {
    @BindView(R.id.header_title)
    TextView titleTv;
    @BindView(R.id.header_back)
    View backView;
    @BindView(R.id.header_action1)
    View action1View;
    @BindView(R.id.building_list_view)
    PullToRefreshListView mRefreshListView;
    Community community = null;
    BuildAdapter buildAdapter = null;
    BuildingPresenter mBuildingPresenter = null;
    private WeakHandler mWeakHandler = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_building);
        ButterKnife.bind(this);
        mWeakHandler = new WeakHandler();

        String className = Community.class.getSimpleName();
        Bundle extras = getIntent().getExtras();
        // The assignment inside the condition sets community only when extras exist, and the
        // branch runs only when the parcel is present.
        if (extras != null
                && (community = extras.getParcelable(className)) != null) {
            backView.setVisibility(View.VISIBLE);
            action1View.setVisibility(View.GONE);
            titleTv.setText(community.communityName);
            // The adapter starts with an empty list and is filled by the first onResponse.
            buildAdapter = new BuildAdapter(this, new ArrayList<Building>());
            mRefreshListView.setOnItemClickListener(this);
            mRefreshListView.setOnPullEventListener(this);
            mRefreshListView.setAdapter(buildAdapter);
            mBuildingPresenter = new BuildingPresenter(this);
            // The first load uses the same mode as a pull refresh, so both fully replace the rows.
            mBuildingPresenter.getBuilding(mLoginUser, community.communityId,
                    LoadMode.PULL_FROM_START);
        } else {
            finish();
        }
    }

    @OnClick(R.id.header_back)
    void onClickBack() {
        finish();
    }

    @Override
    public void onNetError() {
        mWeakHandler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showLongToast(R.string.pull_data_failed);
                mRefreshListView.onRefreshComplete();
            }
        });
    }

    @Override
    public void onFailure(int statusCode, String errorMsg) {
        mWeakHandler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showLongToast(R.string.pull_data_failed);
                mRefreshListView.onRefreshComplete();
            }
        });
    }

    @Override
    public void onResponse(ResponseModel response, LoadMode loadState) {
        // The params are read on the calling thread, and JSON parsing is deferred to the posted
        // runnable.
        final ResponseModel.ResponseParamsBean response_params = response.getResponse_params();
        mWeakHandler.post(new Runnable() {
            @Override
            public void run() {
                // Parses the data's string form as a JSON array of Building and replaces the
                // adapter's rows instead of appending to them.
                buildAdapter.setBuildingList(JSON.parseArray(response_params.getData().toString(), Building.class));
                buildAdapter.notifyDataSetChanged();
                mRefreshListView.onRefreshComplete();
            }
        });

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is treated as a non-item row and the rest shift down by one, so tapping
        // position 3 opens adapter item 2.
        if (position > 0) {
            Building building = (Building) buildAdapter.getItem(position - 1);
            Intent intent = new Intent(this, UnitActivity.class);
            intent.putExtra(Building.class.getSimpleName(), building);
            startActivity(intent);
        }
    }

    @Override
    public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state,
            PullToRefreshBase.Mode direction) {
        // Only REFRESHING triggers a fetch, so pull and release-to-refresh states cause no
        // request.
        if (state == PullToRefreshBase.State.REFRESHING) {
            mBuildingPresenter.getBuilding(mLoginUser, community.communityId,
                    LoadMode.PULL_FROM_START);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every pending post so no runnable touches the views after the activity is gone.
        mWeakHandler.removeCallbacksAndMessages(null);
    }
}
