/*
 * Shows a pull-to-refresh list of MovePeople entries for the logged-in user, under a title taken
 * from the launching intent. onCreate binds the views, registers a receiver and asks
 * MovePeoplePresenter for data. The presenter answers through the ISimpleView callbacks, which
 * post their work through a WeakHandler to refresh the adapter and close the loading dialog and
 * the pull indicator. A pull release and each broadcast of the move action, including the one this
 * activity sends from onPause, run the same reload. Tapping a row converts it to a People and
 * opens InfoActivity.
 */
package com.jalnelix.police.assistant.activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.badoo.mobile.util.WeakHandler;
import com.jalnelix.police.assistant.R;
import com.jalnelix.police.assistant.adapter.MovePeopleAdapter;
import com.jalnelix.police.assistant.bean.MovePeople;
import com.jalnelix.police.assistant.bean.People;
import com.jalnelix.police.assistant.dialog.LoadDialog;
import com.jalnelix.police.assistant.inter.ISimpleView;
import com.jalnelix.police.assistant.net.ResponseModel;
import com.jalnelix.police.assistant.presenter.MovePeoplePresenter;
import com.jalnelix.police.assistant.utils.ToastUtils;
import com.jalnelix.police.assistant.vo.LoadMode;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 流动人员
 */
public class MoveActivity extends StatisticsActivity implements ISimpleView, AdapterView.OnItemClickListener, PullToRefreshBase.OnPullEventListener<ListView> {

    private final static String TITLE_KEY = "title";
    private final static String LIST_KEY = "list";
    private final static String IS_NETWORK_LOAD = "isNetWorkLoad";

    /**
     * Starts true and becomes false once a network response has been applied; saved along with the
     * list on recreation.
     */
    private boolean isNetWorkLoad = true;
    MoveBroadcast moveBroadcast = null;

    @BindView(R.id.header_back)
    ImageButton mBackView;
    @BindView(R.id.header_title)
    TextView mTitleTv;
    @BindView(R.id.header_action1)
    ImageButton mAction1View;
    @BindView(R.id.people_list_view)
    PullToRefreshListView mHPeopleListView;

    /**
     * Replaced as a whole on each response, so every new list is handed to the adapter through
     * setPeopleList.
     */
    private ArrayList<MovePeople> list = new ArrayList<>();

    private LoadDialog mLoadDialog = null;
    private WeakHandler mWeakHandler = null;
    private MovePeopleAdapter mMovePeopleAdapter = null;
    private MovePeoplePresenter mMovePeoplePresenter = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_move);
        ButterKnife.bind(this);
        mWeakHandler = new WeakHandler();

        // The extras and their title are both required; without them the screen finishes before
        // the receiver is registered, which is why onDestroy checks the receiver for null.
        Bundle intentData = getIntent().getExtras();
        if (intentData == null) {
            this.finish();
            return;
        }

        //标题
        String mTitle = intentData.getString(TITLE_KEY);
        if (mTitle == null) {
            this.finish();
            return;
        }

        if (savedInstanceState == null || savedInstanceState.containsKey(IS_NETWORK_LOAD)) {
            isNetWorkLoad = intentData.getBoolean(IS_NETWORK_LOAD);
        }

        // A restored list replaces the empty one; if the saved state has none, the null check
        // further down creates a fresh list.
        if (savedInstanceState != null) {
            list = savedInstanceState.getParcelableArrayList(LIST_KEY);
        }

        moveBroadcast = new MoveBroadcast();
        IntentFilter intentFilter = new IntentFilter("com.jalnelix.police.assistan.move_people");

        registerReceiver(moveBroadcast, intentFilter);


        mBackView.setVisibility(View.VISIBLE);
        mAction1View.setVisibility(View.GONE);
        mTitleTv.setText(mTitle);

        mLoadDialog = new LoadDialog(this);
        mMovePeoplePresenter = new MovePeoplePresenter(this);

        list = list == null ? new ArrayList<MovePeople>() : list;
        mMovePeopleAdapter = new MovePeopleAdapter(this, list);

        mHPeopleListView.setOnPullEventListener(this);
        mHPeopleListView.setOnItemClickListener(this);
        mHPeopleListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mHPeopleListView.setAdapter(mMovePeopleAdapter);
        // The dialog stays up until one of the three callbacks cancels it; every load in this
        // class passes the same arguments, so each one replaces the whole list.
        mLoadDialog.show();
        mMovePeoplePresenter.getPeople(mLoginUser, 0, 0, LoadMode.PULL_FROM_START);

    }

    @Override
    public void onNetError() {
        // UI work is posted through the WeakHandler, and onDestroy removes anything still queued.
        mWeakHandler.post(new Runnable() {
            @Override
            public void run() {
                mLoadDialog.cancel();
                mHPeopleListView.onRefreshComplete();
                ToastUtils.showLongToast(R.string.pull_data_failed);
            }
        });
    }

    @Override
    public void onFailure(int code, final String errorMsg) {
        // Ends with the same cleanup and toast as onNetError; the code and message are not shown.
        mWeakHandler.post(new Runnable() {
            @Override
            public void run() {
                mLoadDialog.cancel();
                mHPeopleListView.onRefreshComplete();
                ToastUtils.showLongToast(R.string.pull_data_failed);
            }
        });
    }

    @Override
    public void onResponse(ResponseModel responseModel, LoadMode loadMode) {

        // The parameters are read on the calling thread; only parsing and view updates run in the
        // posted task.
        final ResponseModel.ResponseParamsBean response_params = responseModel.getResponse_params();

        mWeakHandler.post(new Runnable() {
            @Override
            public void run() {
                isNetWorkLoad = false;
                // The data object is turned back into JSON text and parsed as MovePeople, and the
                // result is cast to ArrayList so it can be saved as a parcelable list.
                list = (ArrayList<MovePeople>) JSON.parseArray(response_params.getData().toString(), MovePeople.class);
                mMovePeopleAdapter.setPeopleList(list);
                mMovePeopleAdapter.notifyDataSetChanged();
                mHPeopleListView.onRefreshComplete();
                mLoadDialog.cancel();

            }
        });

    }

    @OnClick(R.id.header_back)
    void onClickBackView() {
        this.finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(LIST_KEY, list);
        outState.putBoolean(IS_NETWORK_LOAD, isNetWorkLoad);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 列表带下拉头部，位置需减一
        MovePeople movePeople = (MovePeople) mMovePeopleAdapter.getItem(position - 1);
        People people = new People();
        // The tapped entry, which is the adapter's own object, gets the logged-in user's id before
        // it is converted.
        movePeople.user_id = mLoginUser.getId();
        people.movePeopleToPeople(movePeople);

        Intent infoIntent = new Intent(this, InfoActivity.class);
        // Keyed by the simple class name of People, so InfoActivity has to read the extra under
        // that key.
        infoIntent.putExtra(People.class.getSimpleName(), people);
        this.startActivity(infoIntent);

    }

    @Override
    public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
        // The reload starts when the user releases the pull to refresh.
        if (state == PullToRefreshBase.State.REFRESHING) {
            mMovePeoplePresenter.getPeople(mLoginUser, 0, 0, LoadMode.PULL_FROM_START);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the list marks the stored pushes read, so the home counter drops to 0. The
        // receiver is still registered during onPause, so this activity receives its own
        // broadcast and reloads from the network as well.
        mMovePeoplePresenter.setRead(mLoginUser.getId());
        sendBroadcast(new Intent("com.jalnelix.police.assistan.move_people"));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (moveBroadcast != null) {
            unregisterReceiver(moveBroadcast);
        }
        // Drops queued callbacks so a late response cannot touch the views after destruction.
        mWeakHandler.removeCallbacksAndMessages(null);

    }

    private void updateMovePeople() {
        list = (ArrayList<MovePeople>) mMovePeoplePresenter.getLocalPeople(mLoginUser.getId());
        mMovePeopleAdapter.setPeopleList(list);
        mMovePeopleAdapter.notifyDataSetChanged();
    }

    class MoveBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.jalnelix.police.assistan.move_people".equals(intent.getAction())) {
                // The same request as in onCreate and the pull handler.
                mMovePeoplePresenter.getPeople(mLoginUser, 0, 0, LoadMode.PULL_FROM_START);
            }

        }

    }
}
