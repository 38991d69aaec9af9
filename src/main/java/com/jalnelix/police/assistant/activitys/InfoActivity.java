/*
 * Shows one person's details: the People record passed in the intent or restored from saved state,
 * plus a PeopleInfo read locally or fetched from the network. onCreate restores state, closes the
 * screen if no People is found, shows any info already available, and starts a request through
 * InfoPresenter while isNetWorkLoad is set. The presenter answers through the ISimpleView
 * callbacks, which post UI work to a WeakHandler created on the main thread in onCreate;
 * onResponse keeps the first returned PeopleInfo and clears isNetWorkLoad. onSaveInstanceState
 * writes the same three keys onCreate reads, so a recreated screen reuses fetched data instead of
 * requesting it again.
 */
package com.jalnelix.police.assistant.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.badoo.mobile.util.WeakHandler;
import com.jalnelix.police.assistant.R;
import com.jalnelix.police.assistant.bean.People;
import com.jalnelix.police.assistant.bean.PeopleInfo;
import com.jalnelix.police.assistant.dialog.LoadDialog;
import com.jalnelix.police.assistant.inter.ISimpleView;
import com.jalnelix.police.assistant.net.ResponseModel;
import com.jalnelix.police.assistant.presenter.InfoPresenter;
import com.jalnelix.police.assistant.utils.ToastUtils;
import com.jalnelix.police.assistant.vo.LoadMode;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 显示人物详细信息界面
 */

public class InfoActivity extends StatisticsActivity implements ISimpleView {
    /**
     * Bundle key for isNetWorkLoad; People and PeopleInfo use their class simple names as keys.
     */
    private static final String IS_NETWORK_LOAD = "isNetWorkLoad";
    @BindView(R.id.header_title)
    TextView mTitleTv;
    @BindView(R.id.header_back)
    View mBackView;
    @BindView(R.id.header_action1)
    View mAction1View;
    @BindView(R.id.people_name_tv)
    TextView peopleNameTv;
    @BindView(R.id.people_sex_tv)
    TextView peopleSexTv;
    @BindView(R.id.people_birthday_tv)
    TextView peopleBirthdayTv;
    @BindView(R.id.people_id_card_tv)
    TextView peopleIdCardTv;
    @BindView(R.id.people_address_tv)
    TextView peopleAddressTv;
    @BindView(R.id.people_id_card_pic_img)
    ImageView peopleIdCardPicImg;
    @BindView(R.id.people_id_card_register_pic_img)
    ImageView peopleIdCardRegisterPicImg;
    @BindView(R.id.people_current_address_tv)
    TextView peopleCurrentAddressTv;
    @BindView(R.id.people_detain_address_tv)
    TextView peopleDetainAddressTv;
    @BindView(R.id.people_check_date_tv)
    TextView peopleCheckDateTv;
    @BindView(R.id.people_entry_exit_btn)
    Button peopleEntryExitBtn;

    People mPeople = null;
    PeopleInfo mPeopleInfo = null;
    LoadDialog mLoadDialog = null;
    InfoPresenter mInfoPresenter = null;
    private WeakHandler mWeakHandler = null;
    /**
     * Starts true on each fresh creation and becomes false only after a network response, so a
     * first open always requests data even when local info was shown; when restored as false after
     * recreation, the request is skipped.
     */
    protected boolean isNetWorkLoad = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_per_info);
        ButterKnife.bind(this);
        mWeakHandler = new WeakHandler();
        // These names are the keys both for saved state and for the People extra in the intent, so
        // callers must put the extra under the simple name of People.
        String peopleClassName = People.class.getSimpleName();
        String peopleInfoClassName = PeopleInfo.class.getSimpleName();

        if (null != savedInstanceState && savedInstanceState.containsKey(peopleClassName)) {
            mPeople = savedInstanceState.getParcelable(peopleClassName);
        }

        if (null != savedInstanceState && savedInstanceState.containsKey(peopleInfoClassName)) {
            mPeopleInfo = savedInstanceState.getParcelable(peopleInfoClassName);
        }

        if (null != savedInstanceState && savedInstanceState.containsKey(IS_NETWORK_LOAD)) {
            isNetWorkLoad = savedInstanceState.getBoolean(IS_NETWORK_LOAD, isNetWorkLoad);
        }

//        此处如果拿不到people的信息，就退出当前的activity
        if (null == mPeople) {
            // Intent extras are read only when saved state had no People, so a restored record
            // wins over the intent's.
            Bundle bundle = getIntent().getExtras();
            if (null != bundle) {
                mPeople = bundle.getParcelable(peopleClassName);

            }
            if (null == mPeople) {
                finish();
                return;
            }
        }
        mAction1View.setVisibility(View.GONE);
        mTitleTv.setText(mPeople.name);
        mLoadDialog = new LoadDialog(this);
        mInfoPresenter = new InfoPresenter(this);
//        获取数据库中的该人的详细信息
        // Info restored from saved state is shown as it is. Only a People read from the database
        // has an id to look its stored info up by; one passed in an intent has none.
        if (null != mPeople) {
            mPeopleInfo = (null != mPeopleInfo || null == mPeople.getId()) ? mPeopleInfo
                    : mInfoPresenter.getLocalPeopleInfo(mLoginUser.getId(), mPeople.getId());
            if (null != mPeopleInfo) {
                setShowPeopleInfo(mPeople, mPeopleInfo);
            } else {
                // Forces a request whenever no info could be shown, even if saved state had turned
                // loading off.
                isNetWorkLoad = true;
            }
        }
//        如果从数据库中取不到数据就网络加载
        if (isNetWorkLoad) {
            mLoadDialog.show();
            // Requests by card id and room id rather than by database id, so it also works for a
            // People passed in an intent.
            mInfoPresenter.getPeopleInfo(mLoginUser, mPeople.cardId, mPeople.roomid, LoadMode.PULL_FROM_START);
        }
    }

    private void setShowPeopleInfo(@NonNull People people, @NonNull PeopleInfo peopleInfo) {
        peopleNameTv.setText(people.name);
        // A null sex shows "--", 1 shows 男, and any other value, such as 0 or 2, shows 女.
        peopleSexTv.setText((people.sex == null) ? "--" : (people.sex == 1) ? "男" : "女");
        peopleBirthdayTv.setText(people.birthday);
        peopleIdCardTv.setText(people.cardId);
        peopleAddressTv.setText(people.address);
        // The card photo prefers the fetched pic_1 and falls back to the People's own; when both
        // are empty nothing is loaded and the image view keeps its current content.
        String cardPic = (TextUtils.isEmpty(peopleInfo.pic_1)) ? people.pic_1 : peopleInfo.pic_1;
        if (!TextUtils.isEmpty(cardPic)) {
            Picasso.with(this).load(cardPic).into(peopleIdCardPicImg);
        }
        if (!TextUtils.isEmpty(peopleInfo.pic_2)) {
            Picasso.with(this).load(peopleInfo.pic_2).into(peopleIdCardRegisterPicImg);
        }
        peopleCurrentAddressTv.setText(peopleInfo.nowAddress);
//    该栏使用人员信息中的地址
        peopleDetainAddressTv.setText(people.address);
    }

    @Override
    public void onNetError() {
        // Presenter callbacks may arrive off the main thread, so the dialog and toast work is
        // posted to the handler created in onCreate.
        mWeakHandler.post(new Runnable() {
            @Override
            public void run() {
                mLoadDialog.cancel();
                ToastUtils.showLongToast(R.string.pull_data_failed);
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(People.class.getSimpleName(), mPeople);
        outState.putParcelable(PeopleInfo.class.getSimpleName(), mPeopleInfo);
        outState.putBoolean(IS_NETWORK_LOAD, isNetWorkLoad);
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        // Handled the same as onNetError: the code and message are not shown, only the generic
        // failure string.
        mWeakHandler.post(new Runnable() {
            @Override
            public void run() {
                mLoadDialog.cancel();
                ToastUtils.showLongToast(R.string.pull_data_failed);
            }
        });
    }

    @Override
    public void onResponse(ResponseModel responseModel, LoadMode loadMode) {
        final ResponseModel.ResponseParamsBean response_params = responseModel.getResponse_params();
        String datas = response_params.getData().toString();
        // Parsing runs on the calling thread before posting, so only the finished list is handed
        // to the main thread.
        final List<PeopleInfo> peopleInfoList = JSON.parseArray(datas, PeopleInfo.class);
//        网络加载成功
        mWeakHandler.post(new Runnable() {
            @Override
            public void run() {
                // Cleared even when the list is empty; after an empty result and a rotation, the
                // state is restored as false with no info, and onCreate sets it back to true so
                // the request is repeated.
                isNetWorkLoad = false;
                if (peopleInfoList.size() > 0) {
                    // Only the first element is used; further entries are ignored.
                    mPeopleInfo = peopleInfoList.get(0);
                    setShowPeopleInfo(mPeople, mPeopleInfo);
                } else {
//            还没有数据
                    ToastUtils.showToast(R.string.no_data);
                }
                mLoadDialog.cancel();
            }
        });
    }

    @OnClick(R.id.people_entry_exit_btn)
    public void onClick() {
        // The record screen receives the card id and room id under the lowercase keys "cardid" and
        // "roomid".
        Intent intent = new Intent(this, EntryExitRecordActivity.class);
        intent.putExtra("cardid", mPeople.cardId);
        intent.putExtra("roomid", mPeople.roomid);
        startActivity(intent);
    }

    @OnClick(R.id.header_back)
    public void onClickBackView() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops posted runnables that have not run yet, so no view work happens after destroy. A
        // posted cancel goes with them, so a dialog still showing is closed here.
        mWeakHandler.removeCallbacksAndMessages(null);
        if (mLoadDialog != null) {
            mLoadDialog.cancel();
        }
    }
}
