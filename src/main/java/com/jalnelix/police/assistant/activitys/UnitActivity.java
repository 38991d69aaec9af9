/*
 * Lists the units of one building in a pull-to-refresh list, and finishes at once if the launching
 * intent carries no building. onCreate installs an empty adapter and asks the presenter for units,
 * and every released pull asks again from the start. Results arrive through the ISimpleView
 * callbacks, which post their UI work to a WeakHandler. A response replaces the adapter's units,
 * while a failure or network error shows a long toast, and both end the refresh spinner. Tapping a
 * unit opens RoomActivity with that unit.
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
import com.jalnelix.police.assistant.adapter.UnitAdapter;
import com.jalnelix.police.assistant.bean.Building;
import com.jalnelix.police.assistant.bean.Unit;
import com.jalnelix.police.assistant.inter.ISimpleView;
import com.jalnelix.police.assistant.net.ResponseModel;
import com.jalnelix.police.assistant.presenter.UnitPresenter;
import com.jalnelix.police.assistant.utils.ToastUtils;
import com.jalnelix.police.assistant.vo.LoadMode;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class UnitActivity extends StatisticsActivity implements ISimpleView, AdapterView.OnItemClickListener, PullToRefreshBase.OnPullEventListener<ListView> {

    Building mBuilding = null;
    @BindView(R.id.unit_list_view)
    PullToRefreshListView mRefreshListView;
    @BindView(R.id.header_title)
    TextView mTitleTv;
    @BindView(R.id.header_back)
    View mBackView;
    @BindView(R.id.header_action1)
    View mAction1View;

    UnitAdapter mUnitAdapter = null;
    UnitPresenter mUnitPresenter = null;

    private WeakHandler mWeakHandler = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit);
        ButterKnife.bind(this);
        mWeakHandler = new WeakHandler();

        // The building is looked up under its class's simple name. Nothing is saved across
        // re-creation, so each onCreate reads the intent and loads again.
        String className = Building.class.getSimpleName();
        Bundle extras = getIntent().getExtras();
        // Returns before any view is set up, so no later code runs with a null building.
        if (extras == null || (mBuilding = extras.getParcelable(className)) == null) {
            finish();
            return;
        }

        mTitleTv.setText(mBuilding.buildname);
        mBackView.setVisibility(View.VISIBLE);
        mAction1View.setVisibility(View.GONE);
        // Starts empty, so rows appear only after the first response.
        mUnitAdapter = new UnitAdapter(this, new ArrayList<Unit>());
        mRefreshListView.setOnItemClickListener(this);
        mRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mRefreshListView.setOnPullEventListener(this);
        mRefreshListView.setAdapter(mUnitAdapter);

        mUnitPresenter = new UnitPresenter(this);
        mUnitPresenter.getUnit(mLoginUser, mBuilding.buildid, LoadMode.PULL_FROM_START);
    }

    @OnClick(R.id.header_back)
    void onClickBackView() {
        finish();
    }

    @Override
    public void onNetError() {
        // The work is posted to the handler made in onCreate, so it runs on the main thread and is
        // dropped once onDestroy clears pending posts.
        mWeakHandler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showLongToast(R.string.pull_data_failed);
                mRefreshListView.onRefreshComplete();
            }
        });
    }

    @Override
    public void onFailure(int resCode, String msg) {
        mWeakHandler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showLongToast(R.string.pull_data_failed);
                mRefreshListView.onRefreshComplete();
            }
        });
    }

    @Override
    public void onResponse(final ResponseModel response, LoadMode loadMode) {
        final ResponseModel.ResponseParamsBean response_params = response.getResponse_params();
        mWeakHandler.post(new Runnable() {
            @Override
            public void run() {
                // The data node is turned into JSON text and parsed as a list of Unit, which
                // replaces the adapter's list whole.
                mUnitAdapter.setList(JSON.parseArray(response_params.getData().toString(), Unit.class));
                mUnitAdapter.notifyDataSetChanged();
                mRefreshListView.onRefreshComplete();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is skipped and the rest are shifted by one. Tapping the first unit gives
        // position 1 and adapter index 0.
        if (position > 0) {
            Unit unit = (Unit) mUnitAdapter.getItem(position - 1);
            Intent intent = new Intent(this, RoomActivity.class);
            // RoomActivity reads the unit back under this same key.
            intent.putExtra(Unit.class.getSimpleName(), unit);
            startActivity(intent);
        }
    }

    @Override
    public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
        // A released pull, from either end, reloads from the start.
        if (state == PullToRefreshBase.State.REFRESHING) {
            mUnitPresenter.getUnit(mLoginUser, mBuilding.buildid, LoadMode.PULL_FROM_START);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending callbacks so none touches views after the screen is gone.
        mWeakHandler.removeCallbacksAndMessages(null);
    }
}
