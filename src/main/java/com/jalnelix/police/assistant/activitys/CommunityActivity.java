/*
 * Hosts a drill-down from one community through its buildings, units and rooms, swapping fragments
 * inside a single container and sending the chosen room on to PeopleActivity. Fragments reach the
 * activity through ICommunityCallBack: they store the current selection with the setters, read it
 * back with the getters, set the title and search hint, register a search listener and show or
 * hide the load dialog. onClickType picks the next screen from a class's simple name. Back
 * navigation, from the header button or the back key, pops one fragment at a time until only one
 * is left, and then finishes the activity.
 */
package com.jalnelix.police.assistant.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnelix.police.assistant.AssistantApplication;
import com.jalnelix.police.assistant.R;
import com.jalnelix.police.assistant.bean.Building;
import com.jalnelix.police.assistant.bean.Community;
import com.jalnelix.police.assistant.bean.Room;
import com.jalnelix.police.assistant.bean.Unit;
import com.jalnelix.police.assistant.bean.User;
import com.jalnelix.police.assistant.dialog.LoadDialog;
import com.jalnelix.police.assistant.fragment.BuildingFragment;
import com.jalnelix.police.assistant.fragment.RoomFragment;
import com.jalnelix.police.assistant.fragment.UnitFragment;
import com.jalnelix.police.assistant.inter.ICommunityCallBack;
import com.jalnelix.police.assistant.inter.ISearchEditorListener;
import com.jalnelix.police.assistant.inter.SimpleTextWatcher;
import com.umeng.analytics.MobclickAgent;

/**
 * 小区列表的承载Activity，用于添加承载Fragment
 */
public class CommunityActivity extends AppCompatActivity implements ICommunityCallBack {
    @BindView(R.id.header_title)
    TextView mTitleTv;
    @BindView(R.id.header_back)
    View mBackView;
    @BindView(R.id.header_action1)
    View mAction1View;
    @BindView(R.id.search_et)
    EditText mSearchEt;
    @BindView(R.id.common_contain)
    FrameLayout mContainLayout;
    /**
     * Current login user and the selected community, building, unit and room, shared by every
     * fragment of this activity and replaced through the setters.
     */
    User mUser = null;
    FragmentManager supportFragmentManager;
    Room mRoom = null;
    Unit mUnit = null;
    Community mCommunity = null;
    Building mBuilding = null;
    //dialog
    LoadDialog mLoadDialog = null;
    ISearchEditorListener mSearchEditorListener = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);
        ButterKnife.bind(this);
        //禁止默认的页面统计方式，这样将不会再自动统计Activity
        MobclickAgent.openActivityDurationTrack(false);
        // The field is always null on a fresh instance, so the community comes from the intent
        // extra keyed by the simple class name; without it the activity closes before any view
        // setup or fragment.
        if (mCommunity == null) {
            String commClassName = Community.class.getSimpleName();
            Bundle extras = getIntent().getExtras();
            if (extras == null || (mCommunity = extras.getParcelable(commClassName)) == null) {
                finish();
                return;
            }
        }
        setTitle(mCommunity.communityName);
        setSearchText(R.string.building_search_hit_text);
        mAction1View.setVisibility(View.GONE);
        mLoadDialog = new LoadDialog(this);
        //设置搜索框的监听
        mSearchEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (mSearchEditorListener != null) {
                    mSearchEditorListener.searchText(s.toString());
                }
            }
        });

        mUser = AssistantApplication.getLoginUser();
        supportFragmentManager = getSupportFragmentManager();
        // On recreation the fragment manager restores its own back stack, so a new
        // BuildingFragment is added only on a first start.
        if (savedInstanceState == null) {
            BuildingFragment fragment = new BuildingFragment();
            setFragment(fragment);
        }
    }

    public void setFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.common_contain, fragment);
        // Every fragment, the first included, goes on the back stack, so the entry count equals
        // the depth shown. backFragment relies on this.
        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

    @Override
    public User getLoginUser() {
        return mUser;
    }

    @Override
    public Community getCommunity() {
        return mCommunity;
    }

    @Override
    public Building getBuilding() {
        return mBuilding;
    }

    @Override
    public Unit getUnit() {
        return mUnit;
    }

    @Override
    public Room getRoom() {
        return mRoom;
    }

    @Override
    public void setCommunity(Community community) {
        mCommunity = community;
    }

    @Override
    public void setBuild(Building building) {
        mBuilding = building;
    }

    @Override
    public void setUnit(Unit unit) {
        mUnit = unit;
    }

    @Override
    public void setRoom(Room room) {
        mRoom = room;
    }

    @Override
    public void setUser(User user) {
        mUser = user;
    }

    @Override
    public void onClickType(String type) {
        // Example: Building's simple name opens UnitFragment as the second back-stack entry, and
        // Unit's opens RoomFragment as the third. Room's leaves the stack as it is and starts
        // PeopleActivity, and any other string does nothing.
        if (Building.class.getSimpleName().equals(type)) {
            UnitFragment fragment = new UnitFragment();
            setFragment(fragment);
        } else if (Unit.class.getSimpleName().equals(type)) {
            RoomFragment fragment = new RoomFragment();
            setFragment(fragment);
        } else if (Room.class.getSimpleName().equals(type)) {
            //获取人员信息的界面
            Intent intent = new Intent(this, PeopleActivity.class);
            // The extra carries the room a fragment last stored through setRoom, keyed by the Room
            // simple name.
            intent.putExtra(Room.class.getSimpleName(), getRoom());
            startActivity(intent);
        }
    }

    @Override
    public void setTitle(String title) {
        mTitleTv.setText(title);
    }

    @Override
    public void setSearchText(int resId) {
        mSearchEt.setHint(getString(resId));
        // Clearing the text fires afterTextChanged, so the current search listener receives an
        // empty string.
        mSearchEt.setText(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
    }

    @Override
    public void setSearchListener(ISearchEditorListener iSearchEditorListener) {
        mSearchEditorListener = iSearchEditorListener;
    }

    @Override
    public void show() {
        // The dialog is null until onCreate gets past the intent check, so calls before that are
        // ignored.
        if (mLoadDialog != null) {
            mLoadDialog.show();
        }
    }

    @Override
    public void cancel() {
        if (mLoadDialog != null) {
            mLoadDialog.cancel();
        }
    }

    @OnClick(R.id.header_back)
    void onClickBackView() {
        backFragment();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default handling, which would finish the
        // activity at once, does not run.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            backFragment();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 往回走
     */
    private void backFragment() {
        // Example: with Building and Unit fragments shown the count is 2, so back pops to
        // Building. With only Building shown the count is 1, and the activity finishes instead of
        // leaving an empty container.
        if (supportFragmentManager.getBackStackEntryCount() <= 1) {
            finish();
        } else {
            supportFragmentManager.popBackStack();
        }
    }
}
