/*
 * Lists the rooms of one unit in a pull-to-refresh list, and finishes at once if the launching
 * intent carries no unit. onCreate installs an empty adapter and asks the presenter for rooms, and
 * every released pull asks again from the start. Results arrive through the ISimpleView callbacks,
 * which post their UI work to a WeakHandler. A response replaces the adapter's rooms, while a
 * failure or network error shows a short toast, and both end the refresh spinner. Tapping a room
 * opens PeopleActivity with that room.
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
import com.jalnelix.police.assistant.adapter.RoomAdapter;
import com.jalnelix.police.assistant.bean.Room;
import com.jalnelix.police.assistant.bean.Unit;
import com.jalnelix.police.assistant.inter.ISimpleView;
import com.jalnelix.police.assistant.net.ResponseModel;
import com.jalnelix.police.assistant.presenter.RoomPresenter;
import com.jalnelix.police.assistant.utils.ToastUtils;
import com.jalnelix.police.assistant.vo.LoadMode;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class RoomActivity extends StatisticsActivity implements ISimpleView, AdapterView.OnItemClickListener, PullToRefreshBase.OnPullEventListener<ListView> {

    Unit mUnit = null;

    @BindView(R.id.header_title)
    TextView titleTv;
    @BindView(R.id.header_back)
    View backView;
    @BindView(R.id.header_action1)
    View action1View;
    @BindView(R.id.room_list_view)
    PullToRefreshListView mRefreshListView;

    RoomAdapter mRoomAdapter = null;
    RoomPresenter mRoomPresenter = null;
    private WeakHandler mWeakHandler = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room);
        ButterKnife.bind(this);

        mWeakHandler = new WeakHandler();

        // The unit is looked up under its class's simple name. Nothing is saved across
        // re-creation, so each onCreate reads the intent and loads again.
        String className = Unit.class.getSimpleName();
        Bundle extras = getIntent().getExtras();
        // Returns before any view is set up, so no later code runs with a null unit.
        if (extras == null || (mUnit = extras.getParcelable(className)) == null) {
            finish();
            return;
        }

        backView.setVisibility(View.VISIBLE);
        action1View.setVisibility(View.GONE);
        titleTv.setText(mUnit.unitname);
        // Starts empty, so rows appear only after the first response.
        mRoomAdapter = new RoomAdapter(this, new ArrayList<Room>());
        mRefreshListView.setOnItemClickListener(this);
        mRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mRefreshListView.setOnPullEventListener(this);
        mRefreshListView.setAdapter(mRoomAdapter);

        mRoomPresenter = new RoomPresenter(this);
        mRoomPresenter.getRoom(mLoginUser, mUnit.unitid, LoadMode.PULL_FROM_START);

    }

    @OnClick(R.id.header_back)
    void onClickBack() {
        finish();
    }

    @Override
    public void onNetError() {
        // The work is posted to the handler made in onCreate, so it runs on the main thread and is
        // dropped once onDestroy clears pending posts.
        mWeakHandler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(R.string.pull_data_failed);
                mRefreshListView.onRefreshComplete();
            }
        });
    }

    @Override
    public void onFailure(int resCode, String msg) {
        mWeakHandler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(R.string.pull_data_failed);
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
                // The data node is turned into JSON text and parsed as a list of Room, which
                // replaces the adapter's list whole.
                mRoomAdapter.setList(JSON.parseArray(response_params.getData().toString(), Room.class));
                mRoomAdapter.notifyDataSetChanged();
                mRefreshListView.onRefreshComplete();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is skipped and the rest are shifted by one. Tapping the first room gives
        // position 1 and adapter index 0.
        if (position > 0) {
            Room room = (Room) mRoomAdapter.getItem(position - 1);
            Intent intent = new Intent(this, PeopleActivity.class);
            // PeopleActivity reads the room back under this same key.
            intent.putExtra(Room.class.getSimpleName(), room);
            startActivity(intent);
        }
    }

    @Override
    public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
        // A released pull, from either end, reloads from the start.
        if (state == PullToRefreshBase.State.REFRESHING) {
            mRoomPresenter.getRoom(mLoginUser, mUnit.unitid, LoadMode.PULL_FROM_START);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending callbacks so none touches views after the screen is gone.
        mWeakHandler.removeCallbacksAndMessages(null);
    }
}
