/*
 * Lists people records for the logged-in user under a title passed as the "title" extra; a screen
 * started without a title finishes at once. CheckPresenter fetches the records on creation, on a
 * pull refresh, and whenever this activity's own receiver gets the check_people broadcast.
 * Responses are applied through a WeakHandler, replacing both list and the adapter's rows. The
 * list and the isNetWorkLoad flag go into the saved-state bundle. Tapping a row converts the
 * record to a People tagged with the user's id and opens InfoActivity.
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
import com.jalnelix.police.assistant.adapter.CheckAdapter;
import com.jalnelix.police.assistant.bean.NewAddPeople;
import com.jalnelix.police.assistant.bean.People;
import com.jalnelix.police.assistant.dialog.LoadDialog;
import com.jalnelix.police.assistant.inter.ISimpleView;
import com.jalnelix.police.assistant.net.ResponseModel;
import com.jalnelix.police.assistant.presenter.CheckPresenter;
import com.jalnelix.police.assistant.utils.ToastUtils;
import com.jalnelix.police.assistant.vo.LoadMode;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

public class CheckActivity extends StatisticsActivity implements ISimpleView,
        AdapterView.OnItemClickListener, PullToRefreshBase.OnPullEventListener<ListView> {
    /**
     * Key of the title extra in the starting intent.
     */
    private static final String TITLE_KEY = "title";
    /**
     * Key of the saved list of rows in the instance-state bundle.
     */
    private static final String LIST_KEY = "list";
    /**
     * Used as a key in both the intent extras and the saved-state bundle.
     */
    private static final String IS_NETWORK_LOAD = "isNetWorkLoad";
    @BindView(R.id.header_back)
    ImageButton mBackView;
    @BindView(R.id.header_title)
    TextView mTitleTv;
    @BindView(R.id.header_action1)
    ImageButton mAction1View;
    @BindView(R.id.people_list_view)
    PullToRefreshListView mHPeopleListView;
    /**
     * Starts true. It is set from the extra, forced true when no rows are restored, cleared by a
     * successful response, and saved with the list.
     */
    private boolean isNetWorkLoad = true;
    CheckBroadcast mCheckBroadcast = null;
    private ArrayList<NewAddPeople> list = new ArrayList<NewAddPeople>();
    private CheckPresenter mCheckPresenter = null;
    private CheckAdapter mCheckAdapter = null;
    private LoadDialog mLoadDialog = null;
    private WeakHandler mWeakHandler = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check);
        ButterKnife.bind(this);
        mWeakHandler = new WeakHandler();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String mTitle = extras.getString(TITLE_KEY);
            if (mTitle != null) {
                // Reads the flag from the intent extras on first creation and whenever the saved
                // bundle has the key; a missing extra gives false.
                if (savedInstanceState == null || savedInstanceState.containsKey(IS_NETWORK_LOAD)) {
                    isNetWorkLoad = extras.getBoolean(IS_NETWORK_LOAD);
                }
                // A restored list may be null, which the null check below replaces with an empty
                // one.
                if (savedInstanceState != null && savedInstanceState.containsKey(LIST_KEY)) {
                    list = savedInstanceState.getParcelableArrayList(LIST_KEY);
                }

                // The receiver is registered only on this path. Its filter uses the same action
                // that onPause broadcasts.
                mCheckBroadcast = new CheckBroadcast();
                IntentFilter intentFilter =
                        new IntentFilter("com.jalnelix.police.assistan.check_people");
                registerReceiver(mCheckBroadcast, intentFilter);

                mAction1View.setVisibility(View.GONE);
                mTitleTv.setText(mTitle);
                mLoadDialog = new LoadDialog(this);
                mCheckPresenter = new CheckPresenter(this);
                // With nothing restored, the rows must come from the network, so the flag is
                // forced true.
                if (list == null || list.isEmpty()) {
                    isNetWorkLoad = true;
                }
                list = list == null ? new ArrayList<NewAddPeople>() : list;
                mCheckAdapter = new CheckAdapter(this, list);
                mHPeopleListView.setOnPullEventListener(this);
                mHPeopleListView.setOnItemClickListener(this);
                // Restricts pulling to the top edge, so only a full refresh is possible.
                mHPeopleListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                mHPeopleListView.setAdapter(mCheckAdapter);

                // The dialog is cancelled in each of the three callbacks. The fetch also runs when
                // rows were restored, and those rows show only until the response replaces them.
                mLoadDialog.show();
                mCheckPresenter.getPeople(mLoginUser, 1, 0, LoadMode.PULL_FROM_START);
                return;
            }
        }
        finish();
    }

    @OnClick(R.id.header_back)
    void onClickBackView() {
        finish();
    }

    @Override
    public void onNetError() {
        mWeakHandler.post(new Runnable() {
            @Override
            public void run() {
                mLoadDialog.cancel();
                mHPeopleListView.onRefreshComplete();
                ToastUtils.showToast(R.string.pull_data_failed);
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current rows, which are the latest response once one has arrived, so a
        // recreated activity can show them before its own fetch returns.
        outState.putParcelableArrayList(LIST_KEY, list);
        outState.putBoolean(IS_NETWORK_LOAD, isNetWorkLoad);
    }

    @Override
    public void onFailure(int statusCode, String errorMsg) {
        mWeakHandler.post(new Runnable() {
            @Override
            public void run() {
                mLoadDialog.cancel();
                mHPeopleListView.onRefreshComplete();
                ToastUtils.showToast(R.string.pull_data_failed);
            }
        });
    }

    @Override
    public void onResponse(ResponseModel response, LoadMode loadState) {
        final ResponseModel.ResponseParamsBean response_params = response.getResponse_params();
        mWeakHandler.post(new Runnable() {
            @Override
            public void run() {
                // The parsed rows are also kept in list, so onSaveInstanceState saves what is
                // displayed.
                isNetWorkLoad = false;
                list = (ArrayList<NewAddPeople>) JSON.parseArray(response_params.getData()
                        .toString(), NewAddPeople.class);
                mCheckAdapter.setPeopleList(list);
                mCheckAdapter.notifyDataSetChanged();
                mHPeopleListView.onRefreshComplete();
                mLoadDialog.cancel();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Subtracts one to map list position to adapter index, so position 1 opens item 0.
        NewAddPeople newPeople = (NewAddPeople) mCheckAdapter.getItem(position - 1);
        People people = new People();
        // Sets the user id on the adapter's own record before converting it, so the record in the
        // list also carries it.
        newPeople.user_id = mLoginUser.getId();
        people.checkPeopleToPeople(newPeople);
        Intent intent = new Intent(this, InfoActivity.class);
        intent.putExtra(People.class.getSimpleName(), people);
        startActivity(intent);
    }

    @Override
    public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state,
            PullToRefreshBase.Mode direction) {
        // Other states are ignored, so one drag fetches once, when it is released to refresh.
        if (state == PullToRefreshBase.State.REFRESHING) {
            mCheckPresenter.getPeople(mLoginUser, 1, 0, LoadMode.PULL_FROM_START);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the list marks the stored pushes read, so the home counter drops to 0. This
        // activity's own receiver stays registered until onDestroy, so each pause also triggers a
        // fresh fetch here.
        mCheckPresenter.setRead(mLoginUser.getId());
        sendBroadcast(new Intent("com.jalnelix.police.assistan.check_people"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate, which a screen started without a title skips.
        if (mCheckBroadcast != null) {
            unregisterReceiver(mCheckBroadcast);
        }
        mWeakHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Replaces the rows with the locally stored records for the logged-in user, without a network
     * request.
     */
    private void updateCheckPeople() {
        list = (ArrayList<NewAddPeople>) mCheckPresenter.getAllLocalPeople(mLoginUser.getId());
        mCheckAdapter.setPeopleList(list);
        mCheckAdapter.notifyDataSetChanged();
    }

    /**
     * Inner class, so it reaches this activity's presenter and login user, and is tied to this
     * activity's lifetime until onDestroy unregisters it.
     */
    class CheckBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Checks the action again, as a guard in case the receiver is called with another
            // intent.
            if ("com.jalnelix.police.assistan.check_people".equals(intent.getAction())) {
                mCheckPresenter.getPeople(mLoginUser, 1, 0, LoadMode.PULL_FROM_START);
            }
        }

    }
}
