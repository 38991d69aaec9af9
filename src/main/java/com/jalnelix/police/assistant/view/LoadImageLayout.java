/*
 * A loading overlay that inflates view_home_loading_layout and shows or hides itself and its
 * load_image child together. While visible it takes every touch, so the views beneath it cannot be
 * used.
 */
package com.jalnelix.police.assistant.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalnelix.police.assistant.R;

/**
 * 自定义加载动画
 */

public class LoadImageLayout extends RelativeLayout {

    private View mLoadView = null;


    public LoadImageLayout(Context context) {
        this(context, null);
    }

    public LoadImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    void initView() {
        inflate(getContext(), R.layout.view_home_loading_layout, this);
        mLoadView = findViewById(R.id.load_image);
    }

    @Override
    public void setVisibility(int visibility) {
        // INVISIBLE is treated as GONE, so the overlay also gives up its layout space.
        if (visibility == View.INVISIBLE) {
            visibility = View.GONE;
        }
        super.setVisibility(visibility);
        mLoadView.setVisibility(visibility);
    }

    // 加载时拦截所有触摸事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true consumes each event without passing it to children or letting it fall
        // through to views underneath.
        return true;
    }
}
