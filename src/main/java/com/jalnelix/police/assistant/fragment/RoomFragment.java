/*
 * Shows the rooms of the unit chosen in the host screen as a pull-to-refresh list with search.
 * onCreate fills list from the presenter's local store and clones it into copyList, which is what
 * the adapter displays, then asks the presenter for the first page when isNetWorkLoad is set.
 * onResponse replaces both lists, caches the new rows and refreshes the view, while the error
 * callbacks only stop the progress indicators. The host, reached through a weak reference,
 * supplies the user and unit and receives the tapped room. list keeps the full set; searchText
 * rebuilds copyList from it.
 */
package com.jalnelix.police.assistant.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.jalnelix.police.assistant.R;
import com.jalnelix.police.assistant.adapter.RoomAdapter;
import com.jalnelix.police.assistant.bean.Room;
import com.jalnelix.police.assistant.bean.Unit;
import com.jalnelix.police.assistant.bean.User;
import com.jalnelix.police.assistant.inter.ICommunityCallBack;
import com.jalnelix.police.assistant.inter.ISearchEditorListener;
import com.jalnelix.police.assistant.inter.ISimpleView;
import com.jalnelix.police.assistant.net.ResponseModel;
import com.jalnelix.police.assistant.presenter.RoomPresenter;
import com.jalnelix.police.assistant.utils.ToastUtils;
import com.jalnelix.police.assistant.vo.LoadMode;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RoomFragment extends BuildingBaseFragment implements PullToRefreshBase.OnPullEventListener<ListView>
        ,AdapterView.OnItemClickListener, ISimpleView, ISearchEditorListener {
    private	RoomAdapter		mRoomAdapter = null;
    private RoomPresenter	mRoomPresenter=null;
    /**
     * Full set of rooms from the local store or the last response; it is replaced on each load and
     * is never handed to the adapter.
     */
    private ArrayList<Room>list		 =new ArrayList<>();
    /**
     * Filtered, sorted clones shown by the adapter. The adapter keeps this exact instance, so
     * after the adapter is built this list is only cleared and refilled, never reassigned.
     */
    private ArrayList<Room>copyList  = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both lists must be present to restore; a restored non-empty list skips the local read
        // below.
        if(null!=savedInstanceState && savedInstanceState.containsKey(LIST_KEY) && savedInstanceState.containsKey(COPY_LIST_KEY)){
            list     = savedInstanceState.getParcelableArrayList(LIST_KEY);
            copyList = savedInstanceState.getParcelableArrayList(COPY_LIST_KEY);
        }
        // The view is inflated and bound here, and onCreateView only returns it, so the list
        // exists before any presenter callback can arrive.
        mContainView=getActivity().getLayoutInflater().inflate(R.layout.common_listview,null,false);
        unbinder = ButterKnife.bind(this,mContainView);
        // The adapter wraps copyList before it is refilled below, which works because
        // copyList(...) adds into the same instance.
        mRoomAdapter = new RoomAdapter(getActivity(),copyList);
        mRefreshListView.setOnPullEventListener(this);
        mRefreshListView.setOnItemClickListener(this);
        mRefreshListView.setAdapter(mRoomAdapter);
        mRoomPresenter=new RoomPresenter(this);
        ICommunityCallBack iCommunityCallBack = iCommunityCallBackWrf.get();
        if(iCommunityCallBack == null){
            // Without the host there is no user or unit to load for, so the screen is left.
            getActivity().onBackPressed();
        }else{
            User user = iCommunityCallBack.getLoginUser();
            Unit unit = iCommunityCallBack.getUnit();
            if(list == null || copyList == null || list.isEmpty()){
                isNetWorkLoad = true;
                // Cached rooms for this user and unit show at once; the network request below then
                // replaces them.
                list = (ArrayList<Room>) mRoomPresenter.getLocalRooms(user.getId(), unit.unitid);
                // A missing cache entry becomes an empty list so the later clear and size calls
                // work.
                list=(list==null)?new ArrayList<Room>():list;
                copyList.clear();
                copyList(copyList,list);
            }
            if(isNetWorkLoad){
                // show() is matched by cancel() in onNetError, onFailure and onResponse.
                iCommunityCallBack.show();
                mRoomPresenter.getRoom(user, unit.unitid, LoadMode.PULL_FROM_START);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both lists go into the bundle so onCreate can restore the full set and the current
        // filtered view; this requires Room to be Parcelable.
        outState.putParcelableArrayList(LIST_KEY,list);
        outState.putParcelableArrayList(COPY_LIST_KEY,copyList);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the host's title, search hint and search target point at this
        // fragment again.
        ICommunityCallBack iCommunityCallBack = iCommunityCallBackWrf.get();
        if(iCommunityCallBack != null){
            Unit unit = iCommunityCallBack.getUnit();
            iCommunityCallBack.setTitle(unit.unitname);
            iCommunityCallBack.setSearchText(R.string.room_search_hit_text);
            iCommunityCallBack.setSearchListener(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return mContainView;
    }


    @Override
    public void onNetError() {
        // The UI work is posted through the handler, and it is skipped if the host is gone.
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
        // Handled like a network error; code and errorMsg are not shown to the user.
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
        // Read before posting, so the runnable captures only the params bean.
        final ResponseModel.ResponseParamsBean response_params = responseModel.getResponse_params();
        mWeakHandler.post(new Runnable() {
            @Override
            public void run() {
                ICommunityCallBack iCommunityCallBack = iCommunityCallBackWrf.get();
                if(iCommunityCallBack != null){
                    isNetWorkLoad=false;
                    list.clear();
                    copyList.clear();
                    // list is replaced by the parsed rows. copyList is refilled in place because
                    // the adapter holds it.
                    list= (ArrayList<Room>) JSON.parseArray(response_params.getData().toString(), Room.class);
                    copyList(copyList,list);
                    // Only the displayed copy is sorted, which needs Room to be Comparable.
                    Collections.sort(copyList);
                    long userId = iCommunityCallBack.getLoginUser().getId();
                    long unitId = iCommunityCallBack.getUnit().unitid;
                    // The unsorted full list is cached under the same user and unit ids that
                    // getLocalRooms reads in onCreate.
                    mRoomPresenter.saveRooms(list, userId, unitId);
                    mRoomAdapter.notifyDataSetChanged();
                    mRefreshListView.onRefreshComplete();
                    iCommunityCallBack.setSearchText(R.string.room_search_hit_text);
                    iCommunityCallBack.cancel();
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The pull-to-refresh list counts one leading row before the adapter's items, so tap
        // position 1 maps to adapter index 0.
        Room item = (Room) mRoomAdapter.getItem(position-1);
        try {
            ICommunityCallBack iCommunityCallBack = iCommunityCallBackWrf.get();
            if(iCommunityCallBack != null){
                // The host gets a clone rather than the displayed row, plus the simple class name
                // so it knows a room was chosen.
                Room room = (Room)item.clone();
                iCommunityCallBack.setRoom(room);
                iCommunityCallBack.onClickType(Room.class.getSimpleName());
            }
        }catch (CloneNotSupportedException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
        // A pull released to refresh reloads from the first page, whatever its direction.
        ICommunityCallBack iCommunityCallBack = iCommunityCallBackWrf.get();
        if(state == PullToRefreshBase.State.REFRESHING && iCommunityCallBack != null){
            iCommunityCallBack.show();
            User user = iCommunityCallBack.getLoginUser();
            Unit unit = iCommunityCallBack.getUnit();
            mRoomPresenter.getRoom(user, unit.unitid, LoadMode.PULL_FROM_START);
        }
    }

    @Override
    public void searchText(String searchText) {
        // Filtering always starts from list, so both narrowing and widening the text work without
        // depending on earlier results.
        copyList.clear();
        if(!TextUtils.isEmpty(searchText)){
            for(int i = 0;i< list.size();i++){
                Room room = list.get(i);
                // Case-sensitive substring match on the room field: the text 01 matches rooms 101
                // and 201 but not 110.
                if(room.room.contains(searchText)){
                    Room clone=null;
                    try {
                        clone  =(Room)room.clone();
                    }catch (CloneNotSupportedException e){
                        e.printStackTrace();
                    }
                    copyList.add(clone);
                }
            }
        }else{
            // Empty or null text shows every room again.
            copyList(copyList,list);
        }
        Collections.sort(copyList);
        mRoomAdapter.notifyDataSetChanged();
    }

    /**
     * Appends a clone of each source item to desList without clearing it, so callers clear first.
     * An item whose clone throws is logged and left out.
     */
    protected void copyList(List<Room> desList,List<Room>srcList){
        for(int i=0;i<srcList.size();i++){
            Room room=srcList.get(i);
            try{
                Room clone=(Room)room.clone();
                desList.add(clone);
            }catch (CloneNotSupportedException e){
                e.printStackTrace();
            }

        }
    }
}
