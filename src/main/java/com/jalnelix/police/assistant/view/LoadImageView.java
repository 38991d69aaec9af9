/*
 * An ImageView whose background is the common_loading frame animation tinted blue. The animation
 * runs only while the view is shown: setVisibility stops it on hide and starts it on show.
 */
package com.jalnelix.police.assistant.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.jalnelix.police.assistant.R;

/**
 * 自定义加载动画
 */

public class LoadImageView extends ImageView {

    private AnimationDrawable mLoadingAnimation = null;

    public LoadImageView(Context context) {
        this(context, null);
    }

    public LoadImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    void initView() {
        this.setBackgroundResource(R.drawable.common_loading);
        // The drawable must be an animation list, or this cast throws ClassCastException.
        mLoadingAnimation = (AnimationDrawable) this.getBackground();
        // SRC_IN keeps each frame's shape, taken from its alpha, and paints it solid blue.
        mLoadingAnimation.setColorFilter(Color.BLUE, PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void setVisibility(int visibility) {
        // INVISIBLE becomes GONE, so hiding always frees the layout space and stops the animation.
        if (visibility == View.INVISIBLE) {
            visibility = View.GONE;
        }
        if (visibility == View.GONE) {
            if (mLoadingAnimation.isRunning()) {
                mLoadingAnimation.stop();
            }
        } else if (!mLoadingAnimation.isRunning()) {
            mLoadingAnimation.start();
        }
        super.setVisibility(visibility);
    }
}
