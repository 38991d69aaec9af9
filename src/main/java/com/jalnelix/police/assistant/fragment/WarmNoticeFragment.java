/*
 * Shows a pull-to-refresh list of HPeople for the current user. onCreate first restores a saved
 * list; when that is null or empty it takes the list getHPeopleByUser returns, shows the loading
 * image and requests from id 0. Each network response replaces the whole list and records
 * currentid, which later pulls and high-risk broadcasts send back. View changes from the result
 * callbacks and updateList are posted to mWeakHandler, and the receiver registered in onCreate is
 * unregistered in onDestroy.
 */
package com.jalnelix.police.assistant.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.jalnelix.police.assistant.R;
import com.jalnelix.police.assistant.activitys.InfoActivity;
import com.jalnelix.police.assistant.adapter.WarmNoticeAdapter;
import com.jalnelix.police.assistant.bean.HPeople;
import com.jalnelix.police.assistant.bean.People;
import com.jalnelix.police.assistant.inter.ISimpleView;
import com.jalnelix.police.assistant.net.ResponseModel;
import com.jalnelix.police.assistant.presenter.WarmNoticePresenter;
import com.jalnelix.police.assistant.utils.ToastUtils;
import com.jalnelix.police.assistant.view.LoadImageView;
import com.jalnelix.police.assistant.vo.LoadMode;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class WarmNoticeFragment extends HomeBaseFragment implements ISimpleView
        , AdapterView.OnItemClickListener, PullToRefreshBase.OnPullEventListener<ListView> {

    /**
     * Filled by the generated ViewBinder when ButterKnife.bind runs in onCreate, and set to null
     * again when unbinder is unbound.
     */
    @BindView(R.id.warm_notice_list_view)
    PullToRefreshListView mRefreshListView;
    @BindView(R.id.load_img)
    LoadImageView mLoadingImageView;
    private WarmNoticeAdapter mWarmNoticeAdapter;
    private WarmNoticePresenter mWarmNoticePresenter;
    /**
     * Sent with pull and broadcast requests; stays 0 until the first response sets it from the
     * response params.
     */
    private int currentid = 0;
    /**
     * Shared with the adapter and saved in onSaveInstanceState; each response or updateList
     * replaces it rather than appending to it.
     */
    private ArrayList<HPeople> warmNoticeList = new ArrayList<>();
    private static final String CLASSNAME = "WarmNoticeFragment";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the list written in onSaveInstanceState, so a recreated fragment with saved
        // rows skips the network load below.
        if (null != savedInstanceState && savedInstanceState.containsKey(LIST_KEY)) {
            warmNoticeList = savedInstanceState.getParcelableArrayList(LIST_KEY);
        }

        LayoutInflater layoutInflater = getActivity().getLayoutInflater();

        mHighRiskBroadcastReceiver = new HighRiskBroadcastReceiver();
        IntentFilter filter = new IntentFilter("com.jalnelix.police.assistan.HIGH_RISK_people");
        getActivity().registerReceiver(mHighRiskBroadcastReceiver, filter);

        // Inflated with no parent, and binding must follow it because the field lookups search
        // contentView.
        contentView = layoutInflater.inflate(R.layout.fragment_notice, null, false);
        //绑定ButterKnife框架
        unbinder = ButterKnife.bind(this, contentView);

        mWarmNoticePresenter = new WarmNoticePresenter(this);

        // The network load is decided only by the restored list: a missing or empty one sets
        // isNetWorkLoad even if getHPeopleByUser then returns rows.
        if (null == warmNoticeList || warmNoticeList.isEmpty()) {
            isNetWorkLoad = true;
            warmNoticeList = (ArrayList<HPeople>) mWarmNoticePresenter.getHPeopleByUser(mUser.getId());
        }
        // Guards against getHPeopleByUser returning null, so the adapter is always given a list.
        warmNoticeList = null == warmNoticeList ? new ArrayList<HPeople>() : warmNoticeList;

        mWarmNoticeAdapter = new WarmNoticeAdapter(getContext(), warmNoticeList);
        mRefreshListView.setOnPullEventListener(this);
        // Only pulling down from the top refreshes; there is no pull-up load.
        mRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mRefreshListView.setOnItemClickListener(this);
        mRefreshListView.setAdapter(mWarmNoticeAdapter);
        mRefreshListView.setVisibility(View.VISIBLE);
        mLoadingImageView.setVisibility(View.GONE);

        // With nothing restored, the list is hidden behind the loader until onResponse or an error
        // callback shows it again. For example, a first launch sends getWarmNotices(user, 0,
        // PULL_FROM_START).
        if (isNetWorkLoad) {
            mRefreshListView.setVisibility(View.GONE);
            mLoadingImageView.setVisibility(View.VISIBLE);
            mWarmNoticePresenter.getWarmNotices(mUser, 0, LoadMode.PULL_FROM_START);
        } else {
            mRefreshListView.setVisibility(View.VISIBLE);
            mLoadingImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(CLASSNAME);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(CLASSNAME);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate under the same LIST_KEY.
        outState.putParcelableArrayList(LIST_KEY, warmNoticeList);
    }

    @Override
    public void onNetError() {
        // View changes are posted to the handler. Both error paths restore the list, hide the
        // loader and end a pull refresh.
        mWeakHandler.post(new Runnable() {
            @Override
            public void run() {
                mRefreshListView.setVisibility(View.VISIBLE);
                mLoadingImageView.setVisibility(View.GONE);
                mRefreshListView.onRefreshComplete();
                ToastUtils.showToast(R.string.pull_data_failed);
            }
        });
    }

    /**
     * Same recovery as onNetError; code and errorMsg are not shown to the user.
     */
    @Override
    public void onFailure(int code, String errorMsg) {
        mWeakHandler.post(new Runnable() {
            @Override
            public void run() {
                mRefreshListView.setVisibility(View.VISIBLE);
                mLoadingImageView.setVisibility(View.GONE);
                mRefreshListView.onRefreshComplete();
                ToastUtils.showToast(R.string.pull_data_failed);
            }
        });
    }

    @Override
    public void onResponse(ResponseModel responseModel, LoadMode loadMode) {
        // The parsing runs on the thread that delivered the response; only the view updates are
        // posted.
        ResponseModel.ResponseParamsBean response_params = responseModel.getResponse_params();
        String jsonMsg = response_params.getData().toString();
        // The parsed list replaces warmNoticeList entirely, whatever loadMode is.
        warmNoticeList = (ArrayList<HPeople>) JSON.parseArray(jsonMsg, HPeople.class);

        // Stored so that the next pull or broadcast requests from this id.
        currentid = response_params.getCurrentid();

        mWeakHandler.post(new Runnable() {
            @Override
            public void run() {
                isNetWorkLoad = false;
                mRefreshListView.setVisibility(View.VISIBLE);
                mLoadingImageView.setVisibility(View.GONE);
                // The adapter gets the new list reference before notifyDataSetChanged, or it would
                // keep drawing the old one.
                mWarmNoticeAdapter.setWarmNoticeList(warmNoticeList);
                mWarmNoticeAdapter.notifyDataSetChanged();
                mRefreshListView.onRefreshComplete();
            }
        });
    }

    HighRiskBroadcastReceiver mHighRiskBroadcastReceiver = null;

    /**
     * Requests from currentid when the high-risk action arrives; the action check repeats the
     * filter registered in onCreate.
     */
    class HighRiskBroadcastReceiver extends BroadcastReceiver {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.jalnelix.police.assistan.HIGH_RISK_people".equals(action))
                mWarmNoticePresenter.getWarmNotices(mUser, currentid, LoadMode.PULL_FROM_START);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate.
        getActivity().unregisterReceiver(mHighRiskBroadcastReceiver);
    }

    /**
     * Called for every pull state change; every state other than REFRESHING is ignored.
     */
    @Override
    public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
        //下拉时刷新数据
        if (state == PullToRefreshBase.State.REFRESHING) {
            // A request from currentid is sent each time a pull is released to refresh.
            mWarmNoticePresenter.getWarmNotices(mUser, currentid, LoadMode.PULL_FROM_START);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The pull-to-refresh ListView counts its refresh header as row 0, so clicks are shifted
        // by one: position 3 maps to adapter item 2, and a click on the header is skipped.
        if (position >= 1) {
            HPeople temp = (HPeople) mWarmNoticeAdapter.getItem(position - 1);
            // Stamps the current user's id on the adapter's own item before it is converted into a
            // People for InfoActivity.
            temp.user_id = mUser.getId();
            People people = new People();
            people.hPeopleToPeople(temp);
            Intent intent = new Intent(getActivity(), InfoActivity.class);
            // The extra is keyed by People's simple class name.
            intent.putExtra(People.class.getSimpleName(), people);
            startActivity(intent);
        }
    }

    /**
     * Reloads from getHPeopleByUser on the handler without a network request, and hands the new
     * list to the adapter.
     */
    public void updateList() {
        mWeakHandler.post(new Runnable() {
            @Override
            public void run() {
                warmNoticeList = (ArrayList<HPeople>) mWarmNoticePresenter.getHPeopleByUser(mUser.getId());
                mWarmNoticeAdapter.setWarmNoticeList(warmNoticeList);
                mWarmNoticeAdapter.notifyDataSetChanged();
            }
        });
    }
}
