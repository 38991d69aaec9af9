/*
 * Base for the home pager's fragments. It keeps a prebuilt content view, the logged-in user, a
 * WeakHandler and a network-load flag across recreation. Subclasses must set contentView in
 * onCreate, after super.onCreate has set mUser, because onCreateView returns that same view.
 * newInstance maps pager positions 0 to 2 onto concrete fragments. The lifecycle hooks report page
 * start and end to analytics, drop pending handler posts when the view is destroyed, and hand the
 * fragment to LeakCanary on destroy.
 */
package com.jalnelix.police.assistant.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.badoo.mobile.util.WeakHandler;
import com.jalnelix.police.assistant.AssistantApplication;
import com.jalnelix.police.assistant.bean.User;
import com.jalnelix.police.assistant.inter.OnFragmentListener;
import com.squareup.leakcanary.RefWatcher;
import com.umeng.analytics.MobclickAgent;

/**
 * function:fragemnt 父类，实现复用
 */
public class HomeBaseFragment extends Fragment {
    protected static final String LIST_KEY = "list";
    protected static final String IS_NETWORK_LOAD = "is_network_load";
    protected static final String POSITION = "position";

    protected OnFragmentListener mListener;
    /**
     * Stays true until a subclass receives network data; it is saved and restored under
     * IS_NETWORK_LOAD.
     */
    protected boolean isNetWorkLoad = true;
    //布局
    protected View contentView;
    protected Unbinder unbinder;

    //主要作用展示fragment 的时候同时使用handler 优先展示仅本地数据
    protected WeakHandler mWeakHandler = null;

    User mUser = null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created in onAttach, before onCreate; onDestroyView uses it without a null check, so it
        // relies on this having run.
        mWeakHandler = new WeakHandler();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(IS_NETWORK_LOAD)) {
                isNetWorkLoad = savedInstanceState.getBoolean(IS_NETWORK_LOAD);
            }
        }
        // Read on every create, so subclasses may use mUser once super.onCreate returns.
        mUser = AssistantApplication.getLoginUser();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        //用于存储几个参数
        super.onSaveInstanceState(outState);
        outState.putBoolean(IS_NETWORK_LOAD, isNetWorkLoad);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //复用已创建的布局，先从原父布局中移除
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
            Log.v("huahua", "fragment1-->移除已存在的View" + parent.hashCode());
        }
        return contentView;
    }

    /**
     * For example, 2 gives a CommunityFragment whose arguments hold POSITION=2, while 3 or a
     * negative value throws.
     */
    public static Fragment newInstance(int position) {
        Fragment fragment;
        Bundle args = new Bundle();
        args.putInt(POSITION, position);
        if (position == 0) {
            fragment = new HomeFragment();
        } else if (position == 1) {
            fragment = new WarmNoticeFragment();
        } else if (position == 2) {
            fragment = new CommunityFragment();
        } else {
            throw new ArrayIndexOutOfBoundsException();
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        //清除未执行的回调
        mWeakHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //用于内存泄漏 LeakCanary 监视
        RefWatcher refWatcher = AssistantApplication.getRefWatcher(getActivity());
        // Expects this fragment to be garbage-collected soon after destroy and reports it if it is
        // still reachable.
        refWatcher.watch(this);
    }

}
