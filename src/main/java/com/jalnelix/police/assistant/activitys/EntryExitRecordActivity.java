/*
 * Shows the entry and exit records for one card in one room as a pull-to-refresh list, loaded
 * through EntryExitPresenter. The card id and room id come from the intent or from saved state,
 * and the first load shows a load dialog. The presenter reports back through onResponse, onFailure
 * or onNetError. Each of these posts its UI work to a WeakHandler, which ends the refresh, closes
 * the dialog, and either swaps in the parsed list or shows a toast. Tapping a row whose record has
 * a picture opens it in EntryExitImgDialog.
 */
package com.jalnelix.police.assistant.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.jalnelix.police.assistant.R;
import com.jalnelix.police.assistant.adapter.EntryExitAdapter;
import com.jalnelix.police.assistant.bean.EntryExitRecord;
import com.jalnelix.police.assistant.dialog.EntryExitImgDialog;
import com.jalnelix.police.assistant.dialog.LoadDialog;
import com.jalnelix.police.assistant.inter.IListOnItemClick;
import com.jalnelix.police.assistant.inter.ISimpleView;
import com.jalnelix.police.assistant.net.ResponseModel;
import com.jalnelix.police.assistant.presenter.EntryExitPresenter;
import com.jalnelix.police.assistant.utils.ToastUtils;
import com.jalnelix.police.assistant.vo.LoadMode;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

/**
 * 出入记录Activity
 */
public class EntryExitRecordActivity extends StatisticsActivity implements ISimpleView, IListOnItemClick, PullToRefreshBase.OnPullEventListener<ListView>, AdapterView.OnItemClickListener {
    private static final String LIST_KEY = "list";
    private static final String CARD_ID_KEY = "cardid";
    private static final String ROOM_ID_KEY = "roomid";
    @BindView(R.id.header_back)
    ImageButton mBackView;
    @BindView(R.id.header_title)
    TextView mTitleTv;
    @BindView(R.id.header_action1)
    ImageButton mAction1View;
    @BindView(R.id.entry_exit_recode_list_view)
    PullToRefreshListView mRefreshListView;
    /**
     * -1 and null mark ids not yet known; onCreate fills them from saved state or the intent.
     */
    long roomid = -1;
    String cardid = null;
    EntryExitPresenter mEntryExitPresenter = null;
    EntryExitAdapter mEntryExitAdapter = null;
    ArrayList<EntryExitRecord> list = new ArrayList<>();
    LoadDialog mLoadDialog = null;
    private WeakHandler mWeakHandler = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entry_exit_record);
        // Created before the intent check, because onDestroy uses it even when onCreate finishes
        // early.
        mWeakHandler = new WeakHandler();
        // Saved state restores both ids and the loaded list, so recreation shows the same rows
        // without a new request. The request at the end of onCreate runs on first start, or when
        // no rows were restored.
        if (savedInstanceState != null) {
            cardid = savedInstanceState.getString(CARD_ID_KEY);
            roomid = savedInstanceState.getLong(ROOM_ID_KEY);
            list = savedInstanceState.getParcelableArrayList(LIST_KEY);
        }
        // The ids fall back to the intent extras only when saved state did not supply both. A
        // missing bundle, a room id equal to -1 or a null card id finishes the activity before the
        // layout is bound.
        if (roomid == -1 || cardid == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null || (roomid = extras.getLong(ROOM_ID_KEY)) == -1 || (cardid = extras.getString(CARD_ID_KEY)) == null) {
                finish();
                return;
            }
        }
        // Binding happens after the id check, so an activity that finishes early never touches its
        // views.
        ButterKnife.bind(this);
        mTitleTv.setText("出入记录");
        mAction1View.setVisibility(View.GONE);
        mLoadDialog = new LoadDialog(this);
        // The presenter is given this activity as its ISimpleView, so its results come back
        // through the three callbacks below.
        mEntryExitPresenter = new EntryExitPresenter(this);
        mEntryExitAdapter = new EntryExitAdapter(this, this);
        mEntryExitAdapter.setEntryExitList(list);
        mRefreshListView.setOnPullEventListener(this);
        // In BOTH mode a pull from either end reaches onPullEvent, which always requests with
        // PULL_FROM_START.
        mRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mRefreshListView.setOnItemClickListener(this);
        mRefreshListView.setAdapter(mEntryExitAdapter);
        if (savedInstanceState == null || list.isEmpty()) {
            mLoadDialog.show();
            mEntryExitPresenter.getEntryExitRecord(mLoginUser, cardid, roomid, LoadMode.PULL_FROM_START);
        }
    }

    @OnClick(R.id.header_back)
    void onClickBackView() {
        finish();
    }

    /**
     * 下拉事件，网络请求
     */
    @Override
    public void onPullEvent(PullToRefreshBase<ListView> refreshView, PullToRefreshBase.State state, PullToRefreshBase.Mode direction) {
        // Only the REFRESHING state triggers a request, and other state changes during a pull are
        // ignored. The refresh indicator stays visible until a callback calls onRefreshComplete.
        if (state == PullToRefreshBase.State.REFRESHING) {
            mEntryExitPresenter.getEntryExitRecord(mLoginUser, cardid, roomid, LoadMode.PULL_FROM_START);
        }
    }

    /**
     * 列表带有头部，所以位置要减一
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Example: position 3 reads adapter item 2, and position 0 is the header and is ignored.
        // Rows without a picture open nothing.
        if (position >= 1) {
            EntryExitRecord item = (EntryExitRecord) mEntryExitAdapter.getItem(position - 1);
            if (!TextUtils.isEmpty(item.pic)) {
                EntryExitImgDialog dialog = new EntryExitImgDialog(this, item);
                dialog.show();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys match the ones onCreate reads back, so the ids and the rows on screen survive
        // recreation.
        outState.putLong(ROOM_ID_KEY, roomid);
        outState.putString(CARD_ID_KEY, cardid);
        outState.putParcelableArrayList(LIST_KEY, list);
    }

    @Override
    public void onNetError() {
        // Posting runs the UI work on the thread that created the handler in onCreate, the main
        // thread, whatever thread the presenter calls back on.
        mWeakHandler.post(new Runnable() {
            @Override
            public void run() {
                mLoadDialog.cancel();
                mRefreshListView.onRefreshComplete();
                ToastUtils.showLongToast(R.string.pull_data_failed);
            }
        });
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        // Same handling as onNetError: the error code and message are not shown, only the generic
        // failure toast.
        mWeakHandler.post(new Runnable() {
            @Override
            public void run() {
                mLoadDialog.cancel();
                mRefreshListView.onRefreshComplete();
                ToastUtils.showLongToast(R.string.pull_data_failed);
            }
        });
    }

    /**
     * @param responseModel 请求的数据
     */
    @Override
    public void onResponse(ResponseModel responseModel, LoadMode loadMode) {
        ResponseModel.ResponseParamsBean response_params = responseModel.getResponse_params();
        // The data node is turned into JSON text with toString and parsed as a list of
        // EntryExitRecord.
        String datas = response_params.getData().toString();
        // Parsing runs on the callback's thread. The list field is replaced and handed to the
        // adapter only inside the posted runnable, and an empty result keeps the previous rows on
        // screen with just a toast.
        final ArrayList<EntryExitRecord> records = (ArrayList<EntryExitRecord>) JSON.parseArray(datas, EntryExitRecord.class);
        mWeakHandler.post(new Runnable() {
            @Override
            public void run() {
                list = records;
                if (list.size() > 0) {
                    mEntryExitAdapter.setEntryExitList(list);
                    mEntryExitAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(R.string.no_data);
                }
                mRefreshListView.onRefreshComplete();
                mLoadDialog.cancel();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes queued runnables so none touch the dialog or adapter after the activity is gone.
        // A queued cancel goes with them, so a dialog still showing is closed here.
        mWeakHandler.removeCallbacksAndMessages(null);
        if (mLoadDialog != null) {
            mLoadDialog.cancel();
        }
    }

    @Override
    public void onItemClick(int position) {
        // Unlike the list listener above, the position is used as it is, with no header offset.
        EntryExitRecord item = (EntryExitRecord) mEntryExitAdapter.getItem(position);
        if (!TextUtils.isEmpty(item.pic)) {
            EntryExitImgDialog dialog = new EntryExitImgDialog(this, item);
            dialog.show();
        }
    }
}
