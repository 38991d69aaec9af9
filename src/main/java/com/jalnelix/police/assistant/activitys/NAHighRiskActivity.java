/*
 * Shows the logged-in user's high-risk people in a pull-to-refresh list loaded through
 * NARighRiskPeoplePresenter, which reports back through the ISimpleView callbacks. Each callback
 * posts its view work through a WeakHandler, and onDestroy drops any posts still pending. The list
 * is kept in the instance-state Bundle, so a recreated screen with saved rows shows them without a
 * new request. A reload is requested on an empty first show, on a pull, and on each HIGH_RISK
 * broadcast, which onPause sends itself. Tapping a row converts it to a People and opens
 * InfoActivity.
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
import com.jalnelix.police.assistant.AssistantApplication;
import com.jalnelix.police.assistant.R;
import com.jalnelix.police.assistant.adapter.NAHighRiskAdapter;
import com.jalnelix.police.assistant.bean.NAHighRiskPeople;
import com.jalnelix.police.assistant.bean.People;
import com.jalnelix.police.assistant.dialog.LoadDialog;
import com.jalnelix.police.assistant.inter.ISimpleView;
import com.jalnelix.police.assistant.net.ResponseModel;
import com.jalnelix.police.assistant.presenter.NARighRiskPeoplePresenter;
import com.jalnelix.police.assistant.utils.ToastUtils;
import com.jalnelix.police.assistant.vo.LoadMode;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 普通民警区域高危人员
 */

public class NAHighRiskActivity extends StatisticsActivity implements
		ISimpleView, AdapterView.OnItemClickListener,
		PullToRefreshBase.OnPullEventListener<ListView> {
	/**
	 * These keys are shared between the starting intent's extras and the saved instance state.
	 */
	private static final String LIST_KEY = "list";
	private static final String TITLE_KEY = "title";
	private static final String IS_NETWORK_LOAD = "isNetWorkLoad";
	@BindView(R.id.header_back)
	ImageButton mBackView;
	@BindView(R.id.header_title)
	TextView mTitleTv;
	@BindView(R.id.people_list_view)
	PullToRefreshListView mHPeopleListView;
	@BindView(R.id.header_action1)
	ImageButton mAction1View;
	/**
	 * This flag is set to true on every successful response and saved with the instance state.
	 */
	private boolean isNetWorkLoad = true;
	private NARighRiskPeoplePresenter naRighRiskPeoplePresenter = null;
	private NAHighRiskAdapter mNAHighRiskAdapter = null;
	private HighRiskBroadcast mHighRiskBroadcast = null;
	// data
	private ArrayList<NAHighRiskPeople> list = new ArrayList<>();
	private LoadDialog mLoadDialog = null;
	private WeakHandler mWeakHandler = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_high_risk);
		ButterKnife.bind(this);
		mWeakHandler = new WeakHandler();
		Bundle extras = getIntent().getExtras();
		// The title extra is required, so without extras or a title the screen closes before the
		// receiver is registered.
		if (extras == null) {
			finish();
			return;
		}

		final String mTitle = extras.getString(TITLE_KEY);
		if (mTitle == null) {
			finish();
			return;
		}
		// On a fresh start, or when the saved state holds the flag, the value is read again from
		// the intent extras; a missing extra gives false.
		if (savedInstanceState == null || savedInstanceState.containsKey(IS_NETWORK_LOAD)) {
			isNetWorkLoad = extras.getBoolean(IS_NETWORK_LOAD);
		}

		if (savedInstanceState != null) {
			list = savedInstanceState.getParcelableArrayList(LIST_KEY);
		}

		// The receiver registered here stays active until onDestroy unregisters it, so it also
		// catches the broadcast this activity sends from onPause.
		mHighRiskBroadcast = new HighRiskBroadcast();
		IntentFilter intentFilter = new IntentFilter(
				"com.jalnelix.police.assistan.HIGH_RISK_people");
		registerReceiver(mHighRiskBroadcast, intentFilter);

		mBackView.setVisibility(View.VISIBLE);
		mAction1View.setVisibility(View.GONE);
		mTitleTv.setText(mTitle);

		mLoadDialog = new LoadDialog(this);
		naRighRiskPeoplePresenter = new NARighRiskPeoplePresenter(this);

		list = (list == null) ? new ArrayList<>() : list;
		mNAHighRiskAdapter = new NAHighRiskAdapter(this, list);

		mHPeopleListView.setOnPullEventListener(this);
		mHPeopleListView.setOnItemClickListener(this);
		mHPeopleListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		mHPeopleListView.setAdapter(mNAHighRiskAdapter);

		// A first show starts with an empty list and loads at once with the dialog visible, while
		// a restored non-empty list skips the request; every success and failure callback cancels
		// the dialog.
		if (list.isEmpty()) {
			// 开始自动进入刷新
			mLoadDialog.show();
			// These are the same arguments used by the pull and broadcast refreshes, so each path
			// asks for the same first page.
			naRighRiskPeoplePresenter.getPeople(mLoginUser, 2, 0,
					LoadMode.PULL_FROM_START);
		}
	}

	@OnClick(R.id.header_back)
	void onClickBackView() {
		finish();
	}

	@Override
	public void onNetError() {
		// View work runs through the handler, and onDestroy removes any post still queued, so a
		// late callback does not touch a closed screen.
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
	public void onFailure(int code, String errorMsg) {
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
		outState.putParcelableArrayList(LIST_KEY, list);
		outState.putBoolean(IS_NETWORK_LOAD, isNetWorkLoad);
	}

	@Override
	public void onResponse(ResponseModel responseModel, LoadMode loadMode) {
		// The response is read before posting, so the runnable captures only the params bean.
		final ResponseModel.ResponseParamsBean response_params = responseModel.getResponse_params();
		mWeakHandler.post(new Runnable() {
			@Override
			public void run() {
				isNetWorkLoad = true;
				// The parsed data replaces the list held for saving, and the adapter then gets
				// that same new list.
				list = (ArrayList<NAHighRiskPeople>) JSON.parseArray(response_params.getData().toString(), NAHighRiskPeople.class);
				mNAHighRiskAdapter.setPeopleList(list);
				mNAHighRiskAdapter.notifyDataSetChanged();
				mHPeopleListView.onRefreshComplete();
				mLoadDialog.cancel();
			}
		});
	}

	/**
	 * 列表点击条目事件
	 *
	 * @param parent
	 * @param view
	 * @param position
	 * @param id
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		// Position 0 is the list's header row, so a tap on row n reads adapter item n-1.
		NAHighRiskPeople highRiskPeople = (NAHighRiskPeople) mNAHighRiskAdapter.getItem(position - 1);
		People mPeople = new People();
		// This writes the login user's id into the adapter's own item before it is copied into the
		// People object.
		highRiskPeople.user_id = mLoginUser.getId();
		mPeople.hRPeopleToPeople(highRiskPeople);
		Intent intent = new Intent(this, InfoActivity.class);
		// The extra key is the People class simple name, which the receiving screen must use to
		// read it.
		intent.putExtra(People.class.getSimpleName(), mPeople);
		startActivity(intent);
	}

	@Override
	public void onPullEvent(PullToRefreshBase<ListView> refreshView,
							PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
		// Refresh starts when the pull is released to refresh. It always requests the first page,
		// which replaces the list.
		if (state == PullToRefreshBase.State.REFRESHING) {
			naRighRiskPeoplePresenter.getPeople(mLoginUser, 2, 0, LoadMode.PULL_FROM_START);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Leaving the list marks the stored pushes read, so the home counter drops to 0. The
		// action matches the one HighRiskBroadcast listens for, so while still registered this
		// activity also reloads on each pause.
		naRighRiskPeoplePresenter.setRead(mLoginUser.getId());
		sendBroadcast(new Intent("com.jalnelix.police.assistan.HIGH_RISK_people"));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The receiver is null when onCreate finished the screen before registering it.
		if (mHighRiskBroadcast != null) {
			unregisterReceiver(mHighRiskBroadcast);
		}
		// Passing null clears all pending runnables and messages of this handler.
		mWeakHandler.removeCallbacksAndMessages(null);
	}

	//从本地重新加载高危人员
	public void updateHighRiskPeople() {
		// This reads the stored people for the user from AssistantApplication instead of the
		// mLoginUser field, then swaps the adapter's list in the same way onResponse does.
		list = (ArrayList<NAHighRiskPeople>) naRighRiskPeoplePresenter.getLocalPeople(AssistantApplication.getLoginUser().getId());
		mNAHighRiskAdapter.setPeopleList(list);
		mNAHighRiskAdapter.notifyDataSetChanged();
	}

	/**
	 * As an inner class, the receiver can reach the presenter and mLoginUser of the live activity.
	 */
	class HighRiskBroadcast extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// Comparing the constant first keeps a broadcast with no action from throwing.
			if ("com.jalnelix.police.assistan.HIGH_RISK_people".equals(action)) {
				naRighRiskPeoplePresenter.getPeople(mLoginUser, 2, 0, LoadMode.PULL_FROM_START);
			}
		}
	}
}
