/*
 * Lists notices in a pull-to-refresh view, loading them through NoticeListPresenter, which answers
 * through the ISimpleView callbacks. Each callback hands its view work to a WeakHandler, and
 * onDestroy clears posts still pending together with the receiver. The first page is requested on
 * every create, on each pull released to refresh, and on each notice broadcast, and each response
 * replaces the whole shown list. Tapping a row opens NoticeInfoActivity with that notice.
 */
package com.jalnelix.police.assistant.activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.badoo.mobile.util.WeakHandler;
import com.jalnelix.police.assistant.R;
import com.jalnelix.police.assistant.adapter.NoticeListAdapter;
import com.jalnelix.police.assistant.bean.Notice;
import com.jalnelix.police.assistant.inter.ISimpleView;
import com.jalnelix.police.assistant.net.ResponseModel;
import com.jalnelix.police.assistant.presenter.NoticeListPresenter;
import com.jalnelix.police.assistant.utils.ToastUtils;
import com.jalnelix.police.assistant.vo.LoadMode;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知列表
 */

public class NoticeListActivity extends StatisticsActivity implements
		ISimpleView, AdapterView.OnItemClickListener,
		PullToRefreshBase.OnPullEventListener<ListView> {

	@BindView(R.id.header_title)
	TextView mTitleTv;
	@BindView(R.id.header_back)
	View mBackView;
	@BindView(R.id.header_action1)
	View mAction1View;
	@BindView(R.id.notice_list_view)
	PullToRefreshListView mRefreshListView;

	NoticeListAdapter mNoticeListAdapter = null;

	NoticeListPresenter mNoticeListPresenter = null;
	private WeakHandler mWeakHandler = null;
	/**
	 * This list is replaced wholesale by each response and is then handed to the adapter.
	 */
	private List<Notice> mNetWorkNoticeList = new ArrayList<>();

	//通知广播接收器
	private NoticeBroadcastRreceiver mNoticeBroadcastRreceiver = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notice);
		ButterKnife.bind(this);
		mNoticeBroadcastRreceiver = new NoticeBroadcastRreceiver();
		IntentFilter intentFilter = new IntentFilter("com.jalnelix.police.assistan.notice");
		// This receiver stays registered until onDestroy, so notice broadcasts reload the list
		// even while another screen is on top.
		registerReceiver(mNoticeBroadcastRreceiver, intentFilter);

		mWeakHandler = new WeakHandler();
		mBackView.setVisibility(View.VISIBLE);
		mAction1View.setVisibility(View.GONE);
		mTitleTv.setText(R.string.notice_text);

		mNoticeListAdapter = new NoticeListAdapter(this);
		mRefreshListView.setOnPullEventListener(this);
		mRefreshListView.setOnItemClickListener(this);
		mRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		mRefreshListView.setAdapter(mNoticeListAdapter);

		mNoticeListPresenter = new NoticeListPresenter(this);

		// Nothing is kept across recreation, so every create fetches the first page again.
		mNoticeListPresenter.getNetWorkNotice(mLoginUser, LoadMode.PULL_FROM_START);
	}

	@OnClick(R.id.header_back)
	void onClickBack() {
		finish();
	}


	@Override
	public void onNetError() {
		// The failure callbacks only end the refresh animation and show a toast, so the previous
		// notices stay visible.
		mWeakHandler.post(new Runnable() {
			@Override
			public void run() {
				ToastUtils.showToast(R.string.pull_data_failed);
				mRefreshListView.onRefreshComplete();
			}
		});
	}

	@Override
	public void onFailure(int code, String errorMsg) {
		mWeakHandler.post(new Runnable() {
			@Override
			public void run() {
				ToastUtils.showToast(R.string.pull_data_failed);
				mRefreshListView.onRefreshComplete();
			}
		});
	}

	@Override
	public void onResponse(ResponseModel responseModel, LoadMode loadMode) {
		ResponseModel.ResponseParamsBean response_params = responseModel.getResponse_params();
		String datas = response_params.getData().toString();
		// Parsing happens on the callback's thread, and only the adapter update is posted.
		mNetWorkNoticeList = (ArrayList<Notice>) JSON.parseArray(datas, Notice.class);

		mWeakHandler.post(new Runnable() {
			@Override
			public void run() {
				mNoticeListAdapter.setNoticeList(mNetWorkNoticeList);
				mNoticeListAdapter.notifyDataSetChanged();
				mRefreshListView.onRefreshComplete();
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
		// Position 0 is the list's header, so a tap on row n reads adapter item n-1, and a tap on
		// the header does nothing.
		if (position > 0) {
			Notice notice = (Notice) mNoticeListAdapter.getItem(position - 1);
			Intent i = new Intent(this, NoticeInfoActivity.class);
			// The extra key is the Notice class simple name, which NoticeInfoActivity reads back.
			i.putExtra(Notice.class.getSimpleName(), notice);
			startActivity(i);
		}
	}

	@Override
	public void onPullEvent(PullToRefreshBase<ListView> refreshView,
							PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
		// A pull released to refresh always requests the first page, which replaces the shown
		// notices.
		if (state == PullToRefreshBase.State.REFRESHING) {
			mNoticeListPresenter.getNetWorkNotice(mLoginUser,
					LoadMode.PULL_FROM_START);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mNoticeBroadcastRreceiver != null) {
			unregisterReceiver(mNoticeBroadcastRreceiver);
			// Setting the field to null after unregistering keeps a second unregister from
			// happening for the same receiver.
			mNoticeBroadcastRreceiver = null;
		}
		// Passing null removes every queued runnable, so no late response updates a destroyed
		// list.
		mWeakHandler.removeCallbacksAndMessages(null);
	}

	class NoticeBroadcastRreceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// Only the notice action reloads, and it repeats the same first-page request that a
			// pull makes.
			if (action.equals("com.jalnelix.police.assistan.notice")) {
				mNoticeListPresenter.getNetWorkNotice(mLoginUser, LoadMode.PULL_FROM_START);
			}
		}

	}
}
