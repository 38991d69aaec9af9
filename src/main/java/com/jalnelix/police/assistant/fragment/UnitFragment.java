/*
 * Shows the units of the building chosen in the host screen as a searchable pull-to-refresh list.
 * onCreate loads cached units for the user and building into list, clones them into copyList and
 * builds the adapter over copyList, then requests the first page from the presenter when
 * isNetWorkLoad is set. onResponse swaps in the parsed units, caches them and refreshes the view;
 * a tap passes a clone of the unit back to the host. The host is read through a weak reference
 * each time, and every callback does nothing once it is gone.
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
import com.jalnelix.police.assistant.adapter.UnitAdapter;
import com.jalnelix.police.assistant.bean.Building;
import com.jalnelix.police.assistant.bean.Unit;
import com.jalnelix.police.assistant.bean.User;
import com.jalnelix.police.assistant.inter.ICommunityCallBack;
import com.jalnelix.police.assistant.inter.ISearchEditorListener;
import com.jalnelix.police.assistant.inter.ISimpleView;
import com.jalnelix.police.assistant.net.ResponseModel;
import com.jalnelix.police.assistant.presenter.UnitPresenter;
import com.jalnelix.police.assistant.utils.ToastUtils;
import com.jalnelix.police.assistant.vo.LoadMode;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnitFragment extends BuildingBaseFragment implements PullToRefreshBase.OnPullEventListener<ListView>
        ,AdapterView.OnItemClickListener,ISimpleView,ISearchEditorListener {
    private	UnitAdapter     		mUnitAdapter = null;
    private	UnitPresenter			mUnitPresenter = null;
    /**
     * Complete set of units for the building; it is never given to the adapter directly.
     */
    private ArrayList<Unit> 		list = new ArrayList<>();
    /**
     * Sorted, filtered clones the adapter displays; because the adapter holds this instance, later
     * code clears and refills it instead of reassigning it.
     */
    private ArrayList<Unit>   	copyList = new ArrayList<>();


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving both lists lets onCreate skip the cache read after recreation, and needs Unit to
        // be Parcelable.
        outState.putParcelableArrayList(LIST_KEY,list);
        outState.putParcelableArrayList(COPY_LIST_KEY,copyList);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restore only when both keys exist; otherwise the field initial values stay.
        if (null != savedInstanceState && savedInstanceState.containsKey(LIST_KEY)
                && savedInstanceState.containsKey(COPY_LIST_KEY)) {
            list = savedInstanceState.getParcelableArrayList(LIST_KEY);
            copyList = savedInstanceState.getParcelableArrayList(COPY_LIST_KEY);
        }
        mContainView = getActivity().getLayoutInflater().inflate(R.layout.common_listview, null, false);
        unbinder = ButterKnife.bind(this, mContainView);
        mUnitPresenter = new UnitPresenter(this);
        ICommunityCallBack iCommunityCallBack = iCommunityCallBackWrf.get();
        if(iCommunityCallBack == null) {
            // No host means no building or user to load, so the screen is left; in that case no
            // adapter is created either.
            getActivity().onBackPressed();
        }else {
            Building building = iCommunityCallBack.getBuilding();
            User user = iCommunityCallBack.getLoginUser();
            if (list == null || copyList == null || list.isEmpty()) {
                isNetWorkLoad=true;
                // Cached units for this user and building, shown before the network answer
                // arrives.
                list = (ArrayList<Unit>) mUnitPresenter.getLocalUnits(user.getId(), building.buildid);
                // A null cache result becomes an empty list so the copy and later clears work.
                list=(list==null)?new ArrayList<Unit>():list;
                copyList.clear();
                copyList(copyList,list);
            }
            // The adapter is built only after copyList has been filled, and it wraps copyList
            // itself.
            mUnitAdapter = new UnitAdapter(getActivity(), copyList);
            mRefreshListView.setOnPullEventListener(this);
            mRefreshListView.setOnItemClickListener(this);
            mRefreshListView.setAdapter(mUnitAdapter);
            // isNetWorkLoad was set whenever the cache path ran above, so a fresh screen always
            // asks the server for the first page.
            if(isNetWorkLoad) {
                iCommunityCallBack.show();
                mUnitPresenter.getUnit(user, building.buildid, LoadMode.PULL_FROM_START);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ICommunityCallBack iCommunityCallBack = iCommunityCallBackWrf.get();
        // Repeated on each start so the shared title, hint and search target belong to this
        // fragment again.
        if(iCommunityCallBack != null){
            Building building = iCommunityCallBack.getBuilding();
            iCommunityCallBack.setTitle(building.buildname);
            iCommunityCallBack.setSearchText(R.string.unit_search_hit_text);
            iCommunityCallBack.setSearchListener(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return mContainView;
    }

    @Override
    public void onNetError() {
        // UI changes run through the handler and only while the host still exists; this cancel()
        // pairs with the show() made before the request.
        mWeakHandler.post(new Runnable() {
            @Override
            public void run() {
                ICommunityCallBack iCommunityCallBack = iCommunityCallBackWrf.get();
                if(iCommunityCallBack != null){
                    iCommunityCallBack.cancel();
                    mRefreshListView.onRefreshComplete();
                    ToastUtils.showLongToast(R.string.pull_data_failed);
                }
            }
        });
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        // Same recovery as a network error; the failure code and message are not shown.
        mWeakHandler.post(new Runnable() {
            @Override
            public void run() {
                ICommunityCallBack iCommunityCallBack = iCommunityCallBackWrf.get();
                if(iCommunityCallBack != null){
                    iCommunityCallBack.cancel();
                    mRefreshListView.onRefreshComplete();
                    ToastUtils.showLongToast(R.string.pull_data_failed);
                }
            }
        });
    }

    @Override
    public void onResponse(ResponseModel responseModel, LoadMode loadMode) {
        // Taken outside the runnable so only the params bean is captured.
        final ResponseModel.ResponseParamsBean response_params = responseModel.getResponse_params();
        mWeakHandler.post(new Runnable() {
            @Override
            public void run() {
                ICommunityCallBack iCommunityCallBack = iCommunityCallBackWrf.get();
                if(iCommunityCallBack != null){
                    isNetWorkLoad=true;
                    list.clear();
                    copyList.clear();
                    // The server rows replace list. copyList must stay the same instance, so it is
                    // cleared above and refilled here.
                    list= (ArrayList<Unit>) JSON.parseArray(response_params.getData().toString(), Unit.class);
                    copyList(copyList,list);
                    // Sorting needs Unit to be Comparable and affects only the displayed copy.
                    Collections.sort(copyList);
                    Long userId=iCommunityCallBack.getLoginUser().getId();
                    Long buildId=iCommunityCallBack.getBuilding().buildid;
                    // The full unsorted list is cached under the user and building ids that
                    // getLocalUnits reads in onCreate.
                    mUnitPresenter.saveUnits(list,userId,buildId);
                    mUnitAdapter.notifyDataSetChanged();
                    mRefreshListView.onRefreshComplete();
                    iCommunityCallBack.setSearchText(R.string.unit_search_hit_text);
                    iCommunityCallBack.cancel();
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions include one leading row ahead of the adapter's items, so tap position 1 is
        // adapter index 0.
        Unit item = (Unit) mUnitAdapter.getItem(position-1);
        try {
            ICommunityCallBack iCommunityCallBack = iCommunityCallBackWrf.get();
            if(iCommunityCallBack != null){
                // The host receives a copy of the unit, and the simple class name tells it which
                // kind of row was tapped.
                Unit unit = (Unit)item.clone();
                iCommunityCallBack.setUnit(unit);
                iCommunityCallBack.onClickType(Unit.class.getSimpleName());
            }
        }catch (CloneNotSupportedException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
        ICommunityCallBack iCommunityCallBack = iCommunityCallBackWrf.get();
        // Any pull that reaches the refreshing state reloads the first page for the current
        // building.
        if(state == PullToRefreshBase.State.REFRESHING && iCommunityCallBack != null){
            iCommunityCallBack.show();
            User user = iCommunityCallBack.getLoginUser();
            Building building = iCommunityCallBack.getBuilding();
            mUnitPresenter.getUnit(user, building.buildid, LoadMode.PULL_FROM_START);
        }
    }

    @Override
    public void searchText(String searchText) {
        // Each search rebuilds copyList from the full list, so deleting characters widens the
        // result again.
        copyList.clear();
        if(!TextUtils.isEmpty(searchText)){
            for(int i = 0;i<list.size();i++){
                Unit unit = list.get(i);
                // Case-sensitive substring test on unitname: the text 2 keeps units named 2 and 12
                // but not 3.
                if(unit.unitname.contains(searchText)){
                    Unit clone=null;
                    try {
                        clone=(Unit)unit.clone();
                    }catch (CloneNotSupportedException e){
                        e.printStackTrace();
                    }
                    copyList.add(clone);
                }
            }
        }else{
            // Empty or null text restores every unit.
            copyList(copyList,list);
        }
        Collections.sort(copyList);
        mUnitAdapter.notifyDataSetChanged();
    }
    /**
     * Adds a clone of each source unit to deslist without clearing it first; a unit whose clone
     * throws is logged and skipped.
     */
    protected void copyList(List<Unit>deslist,List<Unit>srcList){
        for(int i=0;i<srcList.size();i++){
            Unit unit=srcList.get(i);
            try{
                Unit clone=(Unit)unit.clone();
                deslist.add(clone);
            }catch (CloneNotSupportedException e){
                e.printStackTrace();
            }
        }
    }
}
