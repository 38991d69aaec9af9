/*
 * Lists the buildings of the host's current community, filters them by name, and reports the
 * chosen building to the host. Two lists are kept. list holds the buildings as loaded from the
 * local cache or the network. copyList holds sorted, possibly filtered clones and is the list the
 * adapter shows. onCreate fills list from saved state or the presenter's cache and, when
 * isNetWorkLoad is set, starts a network fetch; a pull to refresh starts the same fetch. The
 * presenter answers through onResponse, onNetError or onFailure, and each of these posts its UI
 * work to the handler created in onAttach and then ends the loading indicator.
 */
package com.jalnelix.police.assistant.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.jalnelix.police.assistant.R;
import com.jalnelix.police.assistant.adapter.BuildAdapter;
import com.jalnelix.police.assistant.bean.Building;
import com.jalnelix.police.assistant.bean.Community;
import com.jalnelix.police.assistant.bean.User;
import com.jalnelix.police.assistant.inter.ICommunityCallBack;
import com.jalnelix.police.assistant.inter.ISearchEditorListener;
import com.jalnelix.police.assistant.inter.ISimpleView;
import com.jalnelix.police.assistant.net.ResponseModel;
import com.jalnelix.police.assistant.presenter.BuildingPresenter;
import com.jalnelix.police.assistant.utils.ToastUtils;
import com.jalnelix.police.assistant.vo.LoadMode;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**建筑物
 *
 */
public class BuildingFragment extends BuildingBaseFragment implements PullToRefreshBase.OnPullEventListener<ListView>, AdapterView.OnItemClickListener, ISimpleView, ISearchEditorListener {
    private BuildAdapter mBuildAdapter = null;
    private BuildingPresenter mBuildingPresenter = null;
    private ArrayList<Building> list = new ArrayList<>();
    private ArrayList<Building> copyList = new ArrayList<Building>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both lists are restored only when both keys are present; otherwise the field defaults
        // stay.
        if (savedInstanceState != null && savedInstanceState.containsKey(LIST_KEY) && savedInstanceState.containsKey(COPY_LIST_KEY)) {
            list = savedInstanceState.getParcelableArrayList(LIST_KEY);
            copyList = savedInstanceState.getParcelableArrayList(COPY_LIST_KEY);
        }
        //配置视图
        mContainView = getActivity().getLayoutInflater().inflate(R.layout.common_listview, null, false);
        //绑定
        unbinder = ButterKnife.bind(this, mContainView);
        mBuildingPresenter = new BuildingPresenter(this);
        ICommunityCallBack iCommunityCallBack = iCommunityCallBackWrf.get();
        if (iCommunityCallBack == null) {
            // Without a host there is no user or community to load buildings for, so the activity
            // is finished instead.
            getActivity().finish();
        } else {
            Community community = iCommunityCallBack.getCommunity();
            User mUser = iCommunityCallBack.getLoginUser();
            // An empty or missing list always triggers a network load; cached data only fills the
            // screen until that load answers.
            if (list == null || copyList == null || list.isEmpty()) {
                isNetWorkLoad = true;
                list = (ArrayList<Building>) mBuildingPresenter.getLocalBuildings(mUser.getId(), community.communityId);
                list = list == null ? new ArrayList<Building>() : list;
                copyList.clear();
                // copyList is cleared first because copyList only appends to its destination.
                copyList(copyList, list);
            }
            // The adapter keeps this copyList instance, so later code must refill it in place, not
            // reassign it, for changes to show.
            mBuildAdapter = new BuildAdapter(getActivity(), copyList);
            mRefreshListView.setOnPullEventListener(this);
            mRefreshListView.setOnItemClickListener(this);
            mRefreshListView.setAdapter(mBuildAdapter);
            //先展示本地数据，再从网络刷新
            if (isNetWorkLoad) {
                //展示加载
                iCommunityCallBack.show();
                //直接调用下拉刷新方法
                mBuildingPresenter.getBuilding(mUser, community.communityId, LoadMode.PULL_FROM_START);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs each time the fragment starts, so whenever the fragment returns to the front
        // the host's title, search hint and search listener point back at this building list.
        ICommunityCallBack iCommunityCallBack = iCommunityCallBackWrf.get();
        if (iCommunityCallBack != null) {
            Community community = iCommunityCallBack.getCommunity();
            iCommunityCallBack.setTitle(community.communityName);
            //通知改变搜索提示语
            iCommunityCallBack.setSearchText(R.string.building_search_hit_text);
            iCommunityCallBack.setSearchListener(this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (list != null && copyList != null) {
            outState.putParcelableArrayList(LIST_KEY, list);
            outState.putParcelableArrayList(COPY_LIST_KEY, copyList);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Returns the view built and bound in onCreate. The base class detaches it from its
        // previous container in onDestroyView, so returning it again works.
        return mContainView;
    }

    @Override
    public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
        ICommunityCallBack iCommunityCallBack = iCommunityCallBackWrf.get();
        // Only the REFRESHING state starts a fetch and other pull states are ignored. Both pull
        // directions reload from the start.
        if (state == PullToRefreshBase.State.REFRESHING && iCommunityCallBack != null) {
            //展示加载
            iCommunityCallBack.show();
            User user = iCommunityCallBack.getLoginUser();
            Community community = iCommunityCallBack.getCommunity();
            //直接调用下拉刷新方法
            mBuildingPresenter.getBuilding(user, community.communityId, LoadMode.PULL_FROM_START);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position counts the header row that PullToRefreshListView puts above the items, so
        // the first building arrives as position 1 and maps to adapter index 0.
        Building item = (Building) mBuildAdapter.getItem(position - 1);
        Building tempItem;
        try {
            //通知改变当前选中的建筑物
            ICommunityCallBack iCommunityCallBack = iCommunityCallBackWrf.get();
            if (iCommunityCallBack != null) {
                // A clone is handed over so that the host's selected building is independent of
                // the adapter's item.
                tempItem = (Building) item.clone();
                iCommunityCallBack.setBuild(tempItem);
                //类似于跳到下一个fragment
                iCommunityCallBack.onClickType(Building.class.getSimpleName());
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetError() {
        // The list is left unchanged. A network error only ends the loading indicator and the
        // refresh animation and shows a toast.
        mWeakHandler.post(new Runnable() {
            @Override
            public void run() {
                ICommunityCallBack iCommunityCallBack = iCommunityCallBackWrf.get();
                if (iCommunityCallBack != null) {
                    iCommunityCallBack.cancel();
                    mRefreshListView.onRefreshComplete();
                    ToastUtils.showLongToast(R.string.pull_data_failed);
                }
            }
        });
    }

    @Override
    public void onFailure(int code, final String errorMsg) {
        // Handled the same way as onNetError; neither the code nor errorMsg is shown to the user.
        mWeakHandler.post(new Runnable() {
            @Override
            public void run() {
                ICommunityCallBack iCommunityCallBack = iCommunityCallBackWrf.get();
                if (iCommunityCallBack != null) {
                    iCommunityCallBack.cancel();
                    mRefreshListView.onRefreshComplete();
                    ToastUtils.showLongToast(R.string.pull_data_failed);
                }
            }
        });
    }

    @Override
    public void onResponse(ResponseModel responseModel, LoadMode loadMode) {
        final ResponseModel.ResponseParamsBean response_params = responseModel.getResponse_params();
        mWeakHandler.post(new Runnable() {
            @Override
            public void run() {
                ICommunityCallBack iCommunityCallBack = iCommunityCallBackWrf.get();
                if (iCommunityCallBack != null) {
                    isNetWorkLoad = true;

                    list.clear();
                    copyList.clear();
                    // list is replaced with the parsed server data in server order, and that is
                    // what gets cached. Only copyList is sorted for display, so Building's natural
                    // order decides the on-screen order.
                    list = (ArrayList<Building>) JSON.parseArray(response_params.getData().toString(), Building.class);
                    copyList(copyList, list);
                    Collections.sort(copyList);
                    Long userId = iCommunityCallBack.getLoginUser().getId();
                    int communityId = iCommunityCallBack.getCommunity().communityId;
                    // The cache is keyed by user id and community id, the same pair that onCreate
                    // reads back through getLocalBuildings.
                    mBuildingPresenter.saveBuildings(list, userId, communityId);
                    //刷新列表
                    mBuildAdapter.notifyDataSetChanged();
                    mRefreshListView.onRefreshComplete();
                    //通知改变搜索提示语
                    iCommunityCallBack.setSearchText(R.string.building_search_hit_text);
                    iCommunityCallBack.cancel();
                }
            }
        });
    }

    @Override
    public void searchText(String searchText) {
        // copyList is refilled in place because the adapter holds it. Matching is a case-sensitive
        // substring test on buildname over the full list, so "A1" keeps "A1" and "A10" but not
        // "a1". A null or empty query restores every building, and either way the result is
        // sorted.
        copyList.clear();
        if (!TextUtils.isEmpty(searchText)) {
            for (int i = 0; i < list.size(); i++) {
                Building building = list.get(i);
                if (building.buildname.contains(searchText)) {
                    try {
                        Building tempItem = (Building) building.clone();
                        copyList.add(tempItem);
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            copyList(copyList, list);
        }
        Collections.sort(copyList);
        mBuildAdapter.notifyDataSetChanged();
    }

    /**
     * 拷贝list
     *
     * @param deslist des
     * @param srcList src
     */
    protected void copyList(List<Building> deslist, List<Building> srcList) {
        // Appends a clone of each source item without clearing deslist. An item whose clone throws
        // is skipped after its trace is printed, so deslist can end up shorter than srcList.
        for (int i = 0; i < srcList.size(); i++) {
            Building building = srcList.get(i);
            Building tempItem = null;
            try {
                tempItem = (Building) building.clone();
                deslist.add(tempItem);
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
    }
}
