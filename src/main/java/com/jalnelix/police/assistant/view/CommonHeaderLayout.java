/*
 * A title bar that inflates view_main_header into itself and binds its title, action and back
 * views with ButterKnife. setHeaderPosition picks one of three title strings by index and hides
 * the action view. Both clicks go to the listener given to setSettingListener, which must be set
 * before the user taps.
 */
package com.jalnelix.police.assistant.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnelix.police.assistant.R;
import com.jalnelix.police.assistant.inter.ISettingListener;

/**
 * 名称：CommonHeaderLayout
 * 描述：标题栏.
 */
public class CommonHeaderLayout extends LinearLayoutCompat {

    @BindView(R.id.header_title)
    TextView headerTitleTv;
    @BindView(R.id.header_action1)
    View mainAction1View;
    @BindView(R.id.header_back)
    View headerBackView;

    /**
     * Indexed by setHeaderPosition with 0 to 2; any other position throws
     * ArrayIndexOutOfBoundsException.
     */
    int[] titleLableId = {R.string.main_police_assistant_lable, R.string.main_warm_notice_lable,
            R.string.main_com_manager_lable};

    public CommonHeaderLayout(Context context) {
        this(context, null);
    }

    public CommonHeaderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    void initView() {
        inflate(getContext(), R.layout.view_main_header, this);
        // Must follow inflate, since the bound views come from the inflated layout.
        ButterKnife.bind(this, this);
    }

    public void setSettingListener(ISettingListener mISettingListener) {
        this.mISettingListener = mISettingListener;
    }

    ISettingListener mISettingListener;

    @OnClick(R.id.header_action1)
    void onClickSetting(View view) {
        mISettingListener.onClickSetting(view);
    }

    public void setHeaderPosition(int position) {
        headerTitleTv.setText(titleLableId[position]);
        // INVISIBLE keeps the action's space in the bar, so the title does not shift.
        mainAction1View.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.header_back)
    void onClickBack(View view) {
        mISettingListener.onClickSetting(view);
    }
}
