package com.readystatesoftware.viewbadger;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the viewbadger library, which no registry here serves: a small badge drawn over the
 * top right corner of its target view. The target is moved into a FrameLayout that takes its place
 * in the parent, and the badge is hidden until show().
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, View target) {
        super(context);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.RED);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);
        setPadding(8, 0, 8, 0);
        setVisibility(View.GONE);
        if (target != null) {
            ViewGroup parent = (ViewGroup) target.getParent();
            ViewGroup.LayoutParams params = target.getLayoutParams();
            int index = parent.indexOfChild(target);
            parent.removeView(target);
            FrameLayout container = new FrameLayout(context);
            container.addView(target, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
            parent.addView(container, index, params);
        }
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    /**
     * Whether the badge itself shows.
     */
    @Override
    public boolean isShown() {
        return getVisibility() == View.VISIBLE;
    }
}
