/*
 * Shows the logged-in user's communities in a pull-to-refresh list, filled from saved state, local
 * storage or the network. onCreate inflates and binds the layout itself, because
 * HomeBaseFragment.onCreateView only returns contentView. It then picks a data source and wires
 * the list; when it has to fetch, it hides the list behind a loading image and asks the presenter
 * for data. The presenter answers through onResponse, onFailure or onNetError, and each posts its
 * view updates through mWeakHandler. A pull from either end asks again from the start, and tapping
 * a row opens CommunityActivity with that item.
 */
package com.jalnelix.police.assistant.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.jalnelix.police.assistant.R;
import com.jalnelix.police.assistant.activitys.CommunityActivity;
import com.jalnelix.police.assistant.adapter.CommunityAdapter;
import com.jalnelix.police.assistant.bean.Community;
import com.jalnelix.police.assistant.inter.ISimpleView;
import com.jalnelix.police.assistant.net.ResponseModel;
import com.jalnelix.police.assistant.presenter.CommunityPresenter;
import com.jalnelix.police.assistant.utils.ToastUtils;
import com.jalnelix.police.assistant.view.LoadImageView;
import com.jalnelix.police.assistant.vo.LoadMode;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * function:社区管理界面
 */
public class CommunityFragment extends HomeBaseFragment
        implements ISimpleView,
        PullToRefreshBase.OnPullEventListener<ListView>,
        AdapterView.OnItemClickListener {

    /**
     * Page name reported to MobclickAgent on resume and pause.
     */
    private static final String CLASSNAME = "CommunityFragment";

    @BindView(R.id.village_list_view)
    PullToRefreshListView mRefreshListView;
    @BindView(R.id.load_img)
    LoadImageView mLoadingImageView;

    CommunityAdapter mCommunityAdapter;

    CommunityPresenter mCommunityPresenter;

    /**
     * Backing list handed to the adapter; it is replaced as a whole on restore, on the local read
     * and on every network response.
     */
    ArrayList<Community> communityList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // With a non-empty restored list, the local read below is skipped, and whether a fetch
            // happens depends only on the isNetWorkLoad value the base class restored.
            communityList = savedInstanceState.getParcelableArrayList(LIST_KEY);
        }
        LayoutInflater inflater = getActivity().getLayoutInflater();
        ViewGroup rootView = getActivity().findViewById(R.id.main_viewpager);
        contentView = inflater.inflate(R.layout.fragment_com_manger, rootView, false);
        // Binding must come before the list setup below, because both view fields stay null until
        // here.
        unbinder = ButterKnife.bind(this, contentView);

        //presenter
        mCommunityPresenter = new CommunityPresenter(this);
        //加载本地
        if (communityList == null || communityList.isEmpty()) {
            //从服务器拉取
            isNetWorkLoad = true;
            // The flag is set before the local read, so even a non-empty local list is hidden
            // behind the loader until a response or failure arrives.
            communityList = (ArrayList<Community>) mCommunityPresenter.getLocalCommunitys(mUser.getId());
        }
        // Either the restore or the local read can yield null, and the adapter needs a non-null
        // list.
        communityList = communityList == null ? new ArrayList<Community>() : communityList;

        mCommunityAdapter = new CommunityAdapter(getContext(), communityList);

        mRefreshListView.setOnPullEventListener(this);//刷新侦听
        // With BOTH, pulling down and pulling up each reach the REFRESHING state handled in
        // onPullEvent.
        mRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);//设置上下拉刷新
        mRefreshListView.setOnItemClickListener(this);
        mRefreshListView.setAdapter(mCommunityAdapter);

        if (isNetWorkLoad) { //如果要拉去网络数据
            mRefreshListView.setVisibility(View.GONE);
            mLoadingImageView.setVisibility(View.VISIBLE);
            mCommunityPresenter.getCommunity(mUser, LoadMode.PULL_FROM_START);
        } else {
            mLoadingImageView.setVisibility(View.GONE);
            mRefreshListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Together with the flag the base class saves, this lets a recreated fragment show the
        // list without fetching again.
        outState.putParcelableArrayList(LIST_KEY, communityList);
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
    public void onNetError() {
        // Presenter callbacks may arrive off the UI thread; posts still pending are dropped in
        // HomeBaseFragment.onDestroyView.
        mWeakHandler.post(new Runnable() {
            @Override
            public void run() {
                mRefreshListView.setVisibility(View.VISIBLE);
                mLoadingImageView.setVisibility(View.GONE);
                // Ends the refreshing state so the pull header resets, and shows the list again
                // even when the first load fails, leaving whatever local data it already had.
                mRefreshListView.onRefreshComplete();
                ToastUtils.showToast(R.string.pull_data_failed);
            }
        });
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        // Handled exactly like onNetError; code and errorMsg are not used.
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
        ResponseModel.ResponseParamsBean response_params = responseModel.getResponse_params();
        // The payload is turned into a string on the calling thread and parsed into Community
        // objects on the UI thread.
        final String datas = response_params.getData().toString();
        //利用WeakHandler在UI线程跟新数据
        mWeakHandler.post(new Runnable() {
            @Override
            public void run() {
                // Once cleared, the flag is saved, so a recreated fragment with a list skips the
                // fetch.
                isNetWorkLoad = false;
                // loadMode is not consulted, so every response replaces the whole list rather than
                // appending to it.
                communityList = (ArrayList<Community>) JSON.parseArray(datas, Community.class);
                // parseArray returns a new list, so the adapter must be given the new reference
                // before it is notified.
                mCommunityAdapter.setCommunityList(communityList);
                mCommunityAdapter.notifyDataSetChanged();
                mRefreshListView.onRefreshComplete();
                mRefreshListView.setVisibility(View.VISIBLE);
                mLoadingImageView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions include one header row added by the pull-to-refresh list, so position 1 maps
        // to adapter item 0.
        Community item = (Community) mCommunityAdapter.getItem(position - 1);
        //跳转到社区Activity
        Intent intent = new Intent(getActivity(), CommunityActivity.class);
        // The extra key is the class's simple name, so the receiving activity must read it under
        // the same key.
        intent.putExtra(Community.class.getSimpleName(), item);
        startActivity(intent);
    }

    /**
     * Called on every pull-state change; results come back through onResponse, which also ends the
     * refresh.
     */
    @Override
    public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
        //自行准备刷新时进行网络数据加载
        if (state == PullToRefreshBase.State.REFRESHING) { //下拉
            // Runs when a pull from either direction is released to refresh, and always reloads
            // from the start.
            mCommunityPresenter.getCommunity(mUser, LoadMode.PULL_FROM_START);
        }
    }
}
