/*
 * Shows the people of one room in a pull-to-refresh list. The room comes from saved state or the
 * launching intent, and the screen closes at once if neither has one. onCreate fills the list from
 * saved state or, failing that, from the presenter's local store. When isNetWorkLoad is set, it
 * then asks the presenter for a network load behind a loading dialog. Results arrive through the
 * ISimpleView callbacks, which post their UI work to a WeakHandler. A response replaces the list,
 * stores it locally and clears isNetWorkLoad. Tapping a person opens InfoActivity with that
 * person, stamped with the room id.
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
import com.jalnelix.police.assistant.adapter.PeopleAdapter;
import com.jalnelix.police.assistant.bean.People;
import com.jalnelix.police.assistant.bean.Room;
import com.jalnelix.police.assistant.dialog.LoadDialog;
import com.jalnelix.police.assistant.inter.ISimpleView;
import com.jalnelix.police.assistant.net.ResponseModel;
import com.jalnelix.police.assistant.presenter.PeoplePresenter;
import com.jalnelix.police.assistant.utils.ToastUtils;
import com.jalnelix.police.assistant.vo.LoadMode;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class PeopleActivity extends StatisticsActivity implements ISimpleView, AdapterView.OnItemClickListener, PullToRefreshBase.OnPullEventListener<ListView> {

    private static final String LIST_KEY = "list";
    private static final String IS_NETWORK_LOAD = "isNetWorkLoad";
    /**
     * Holds the rows being shown. It is replaced whole on restore, on local load and on each
     * response, and after a response it is handed to the adapter again.
     */
    ArrayList<People> list = new ArrayList<>();
    Room mRoom = null;

    @BindView(R.id.header_title)
    TextView mTitleTv;
    @BindView(R.id.header_back)
    View mBackView;
    @BindView(R.id.header_action1)
    View mAction1View;
    @BindView(R.id.people_list_view)
    PullToRefreshListView mRefreshListView;

    LoadDialog mLoadDialog = null;

    PeopleAdapter mPeopleAdapter = null;
    PeoplePresenter mPeoplePresenter = null;
    private WeakHandler mWeakHandler = null;
    /**
     * Stays true until a network response has been applied. It is saved with the state, so a
     * re-created screen that already has rows skips the network load.
     */
    protected boolean isNetWorkLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_people);
        ButterKnife.bind(this);

        mWeakHandler = new WeakHandler();
        mLoadDialog = new LoadDialog(this);

        // The room travels under its class's simple name, both in saved state and in the intent
        // extras.
        String className = Room.class.getSimpleName();
        if (savedInstanceState != null && savedInstanceState.containsKey(className)) {
            mRoom = savedInstanceState.getParcelable(className);
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(LIST_KEY)) {
            list = savedInstanceState.getParcelableArrayList(LIST_KEY);
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(IS_NETWORK_LOAD)) {
            isNetWorkLoad = savedInstanceState.getBoolean(IS_NETWORK_LOAD);
        }

        // Saved state wins over the intent. With neither, the screen finishes and returns before
        // any view or presenter is set up, so no later code runs with a null room.
        if (mRoom == null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle == null || (mRoom = bundle.getParcelable(className)) == null) {
                finish();
                return;
            }
        }

        mPeoplePresenter = new PeoplePresenter(this);

        // An empty or missing saved list forces a network load and shows the locally stored people
        // meanwhile. For example, a restored list of 3 keeps the saved flag, while a restored
        // empty list sets it to true.
        if (list == null || list.isEmpty()) {
            isNetWorkLoad = true;
            list = (ArrayList<People>) mPeoplePresenter.getLocalPeople(mLoginUser.getId(), mRoom.roomid);
        }

        // The local store may yield null, so the adapter is always given a list.
        list = list == null ? new ArrayList<People>() : list;

        mBackView.setVisibility(View.VISIBLE);
        mAction1View.setVisibility(View.GONE);
        mTitleTv.setText(mRoom.room);
        mPeopleAdapter = new PeopleAdapter(this, list);
        mRefreshListView.setOnPullEventListener(this);
        mRefreshListView.setOnItemClickListener(this);
        mRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mRefreshListView.setAdapter(mPeopleAdapter);

        // Only this first load shows the dialog; pull refreshes load without it.
        if (isNetWorkLoad) {
            mLoadDialog.show();
            mPeoplePresenter.getPeople(mLoginUser, mRoom.roomid, LoadMode.PULL_FROM_START);
        }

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
                mLoadDialog.cancel();
                mRefreshListView.onRefreshComplete();
                ToastUtils.showLongToast(R.string.pull_data_failed);
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(Room.class.getSimpleName(), mRoom);
        outState.putParcelableArrayList(LIST_KEY, list);
        outState.putBoolean(IS_NETWORK_LOAD, isNetWorkLoad);
    }

    @Override
    public void onFailure(int resCode, String msg) {
        mWeakHandler.post(new Runnable() {
            @Override
            public void run() {
                mLoadDialog.cancel();
                mRefreshListView.onRefreshComplete();
                ToastUtils.showLongToast(R.string.pull_data_failed);
            }
        });
    }

    @Override
    public void onResponse(final ResponseModel response, LoadMode loadMode) {
        final ResponseModel.ResponseParamsBean response_params = response.getResponse_params();
        mWeakHandler.post(new Runnable() {
            @Override
            public void run() {
                isNetWorkLoad = false;
                // The new list is stored under the same user id and room id that getLocalPeople
                // reads. It goes to the adapter before the spinner and dialog are dismissed.
                list = (ArrayList<People>) JSON.parseArray(response_params.getData().toString(), People.class);
                mPeoplePresenter.savePeople(list, mLoginUser.getId(), mRoom.roomid);
                mPeopleAdapter.setPeopleList(list);
                mPeopleAdapter.notifyDataSetChanged();
                mRefreshListView.onRefreshComplete();
                mLoadDialog.cancel();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is skipped and the rest are shifted by one. Tapping the first person gives
        // position 1 and adapter index 0.
        if (position > 0) {
            People people = (People) mPeopleAdapter.getItem(position - 1);
            // The room id is copied onto the person so InfoActivity receives it along with the
            // person.
            people.roomid = mRoom.roomid;
            Intent intent = new Intent(this, InfoActivity.class);
            intent.putExtra(People.class.getSimpleName(), people);
            startActivity(intent);
        }
    }

    @Override
    public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
        // A pull from either end reloads once it is released to refresh.
        if (state == PullToRefreshBase.State.REFRESHING) {
            mPeoplePresenter.getPeople(mLoginUser, mRoom.roomid, LoadMode.PULL_FROM_START);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears pending posts so that no callback touches views after the screen is gone. A
        // pending cancel goes with them, so a dialog still showing is closed here.
        mWeakHandler.removeCallbacksAndMessages(null);
        mLoadDialog.cancel();
    }
}
