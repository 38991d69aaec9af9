/*
 * Base for fragments that list one level of a community drill-down and share the current selection
 * with the host activity. onAttach requires the host to implement ICommunityCallBack and keeps it
 * weakly. onCreate restores the host's community, building, unit, room, user and the isNetWorkLoad
 * flag from saved state, and onSaveInstanceState writes them back. Subclasses inflate mContainView
 * themselves and return it from onCreateView, and onDestroyView detaches it so the same view can
 * be returned again. Analytics bracket resume and pause, and onDestroy hands the fragment to
 * LeakCanary's watcher.
 */
package com.jalnelix.police.assistant.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.Unbinder;

import com.badoo.mobile.util.WeakHandler;
import com.jalnelix.police.assistant.AssistantApplication;
import com.jalnelix.police.assistant.R;
import com.jalnelix.police.assistant.bean.Building;
import com.jalnelix.police.assistant.bean.Community;
import com.jalnelix.police.assistant.bean.Room;
import com.jalnelix.police.assistant.bean.Unit;
import com.jalnelix.police.assistant.bean.User;
import com.jalnelix.police.assistant.inter.ICommunityCallBack;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.leakcanary.RefWatcher;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;

/**
 * 建筑物父类
 */
public class BuildingBaseFragment extends Fragment {
    /**
     * Bundle keys that subclasses use for their saved lists and the load flag. The selected
     * entities are saved under their class simple names instead, for example "Community".
     */
    protected static final String LIST_KEY = "list";
    protected static final String COPY_LIST_KEY = "copyList";
    protected static final String IS_NETWORK_LOAD = "isNetWorkLoad";
    protected static final String ARG_PARAM1 = "param1";
    protected static final String ARG_PARAM2 = "param2";
    @BindView(R.id.common_list_view)
    protected PullToRefreshListView mRefreshListView = null;

    protected String mParam1;
    protected String mParam2;
    /**
     * Created in onAttach. Subclass callbacks post their UI work to this handler, and
     * onDestroyView drops anything still pending.
     */
    protected WeakHandler mWeakHandler = null;
    protected View mContainView;
    protected Unbinder unbinder;
    //是否需要从网络加载
    protected boolean isNetWorkLoad = true;
    //弱引用上下文接口
    protected WeakReference<ICommunityCallBack> iCommunityCallBackWrf = null;

    public BuildingBaseFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mWeakHandler = new WeakHandler();
        // A host that does not implement ICommunityCallBack fails here at once. Later code can
        // therefore assume the reference is set and only has to check whether the host has been
        // collected.
        if (context instanceof ICommunityCallBack) {
            iCommunityCallBackWrf = new WeakReference<ICommunityCallBack>((ICommunityCallBack) context);
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        if (savedInstanceState != null) {
            Community community = savedInstanceState.getParcelable(Community.class.getSimpleName());
            Building build = savedInstanceState.getParcelable(Building.class.getSimpleName());
            Unit unit = savedInstanceState.getParcelable(Unit.class.getSimpleName());
            Room room = savedInstanceState.getParcelable(Room.class.getSimpleName());
            User user = savedInstanceState.getParcelable(User.class.getSimpleName());
            // This runs after onAttach, so iCommunityCallBackWrf is already set. getBoolean
            // returns false when the key is absent, which happens when the host was gone at save
            // time and nothing was written.
            isNetWorkLoad = savedInstanceState.getBoolean(IS_NETWORK_LOAD);
            ICommunityCallBack iCommunityCallBack = iCommunityCallBackWrf.get();
            if (iCommunityCallBack != null) {
                iCommunityCallBack.setCommunity(community);
                iCommunityCallBack.setBuild(build);
                iCommunityCallBack.setUnit(unit);
                iCommunityCallBack.setRoom(room);
                iCommunityCallBack.setUser(user);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ICommunityCallBack iCommunityCallBack = iCommunityCallBackWrf.get();
        if (iCommunityCallBack != null) {
            outState.putParcelable(Community.class.getSimpleName(), iCommunityCallBack.getCommunity());
            outState.putParcelable(Building.class.getSimpleName(), iCommunityCallBack.getBuilding());
            outState.putParcelable(Unit.class.getSimpleName(), iCommunityCallBack.getUnit());
            outState.putParcelable(Room.class.getSimpleName(), iCommunityCallBack.getRoom());
            outState.putParcelable(User.class.getSimpleName(), iCommunityCallBack.getLoginUser());
            outState.putBoolean(IS_NETWORK_LOAD, isNetWorkLoad);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟页面统计
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟页面统计
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        mWeakHandler.removeCallbacksAndMessages(null);
        //移除已存在的View
        ViewGroup p = (ViewGroup) mContainView.getParent();
        if (p != null) {
            // This removes every child of the old container, not only mContainView, which frees
            // the view to be attached to a new parent on the next onCreateView.
            p.removeAllViews();
            Log.v("fragdebug", "fragment1-->移除已存在的View" + p.hashCode());
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Watching the fragment after onDestroy lets LeakCanary report it if it is still reachable
        // later.
        RefWatcher refWatcher = AssistantApplication.getRefWatcher(getActivity());
        refWatcher.watch(this);//检测Fragment是否泄露
    }
}
