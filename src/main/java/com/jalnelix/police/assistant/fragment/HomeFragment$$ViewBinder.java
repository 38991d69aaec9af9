/*
 * Connects HomeFragment's view fields and its click handler to the views of an inflated layout,
 * and returns an object that later disconnects them. bind looks up each required view by id in the
 * source, casts it to the field's type and stores it on the target. Four of those views also get a
 * debouncing click listener that forwards to target.onClick. The unbinder is created first and
 * keeps those four clickable views, because only one of them is also a target field, and unbind
 * needs all four to detach their listeners. unbind works once: it clears the target's fields and
 * listeners and then drops its reference to the target.
 */
package com.jalnelix.police.assistant.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnelix.police.assistant.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        HomeFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.home_viewpager_ads, "field 'absViewPager'");
        target.absViewPager = finder.castView(view, R.id.home_viewpager_ads, "field 'absViewPager'");
        view = finder.findRequiredView(source, R.id.home_check_num, "field 'mCheckHouseTv'");
        target.mCheckHouseTv = finder.castView(view, R.id.home_check_num, "field 'mCheckHouseTv'");
        view = finder.findRequiredView(source, R.id.home_community_num, "field 'mCommunityTv'");
        target.mCommunityTv = finder.castView(view, R.id.home_community_num, "field 'mCommunityTv'");
        view = finder.findRequiredView(source, R.id.home_control_room_num, "field 'mControlRoomTv'");
        target.mControlRoomTv = finder.castView(view, R.id.home_control_room_num, "field 'mControlRoomTv'");
        view = finder.findRequiredView(source, R.id.home_high_risk_num, "field 'mHighRiskTv'");
        target.mHighRiskTv = finder.castView(view, R.id.home_high_risk_num, "field 'mHighRiskTv'");
        view = finder.findRequiredView(source, R.id.home_move_num, "field 'mMoveHouseTv'");
        target.mMoveHouseTv = finder.castView(view, R.id.home_move_num, "field 'mMoveHouseTv'");
        view = finder.findRequiredView(source, R.id.home_new_high_risk_num, "field 'mNewHighRiskTv'");
        target.mNewHighRiskTv = finder.castView(view, R.id.home_new_high_risk_num, "field 'mNewHighRiskTv'");
        view = finder.findRequiredView(source, R.id.home_owner_num, "field 'mOwnerNumTv'");
        target.mOwnerNumTv = finder.castView(view, R.id.home_owner_num, "field 'mOwnerNumTv'");
        view = finder.findRequiredView(source, R.id.home_tenant_num, "field 'mTenantNumTv'");
        target.mTenantNumTv = finder.castView(view, R.id.home_tenant_num, "field 'mTenantNumTv'");
        view = finder.findRequiredView(source, R.id.loading_image, "field 'mLoadingImageView'");
        target.mLoadingImageView = finder.castView(view, R.id.loading_image, "field 'mLoadingImageView'");
        view = finder.findRequiredView(source, R.id.home_scroll, "field 'mRefreshScrollView'");
        target.mRefreshScrollView = finder.castView(view, R.id.home_scroll, "field 'mRefreshScrollView'");
        // One lookup serves both the noticeTextView field and its click handler. The view is kept
        // so unbind can remove the listener.
        view = finder.findRequiredView(source, R.id.home_notice_item, "field 'noticeTextView' and method 'onClick'");
        target.noticeTextView = finder.castView(view, R.id.home_notice_item, "field 'noticeTextView'");
        unbinder.noticeItemView = view;
        // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, so a
        // double tap does not start the next screen twice; doClick passes the clicked view so that
        // onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These layouts are bound for clicks only: the target has no field for them, so the view
        // is held only by the unbinder.
        view = finder.findRequiredView(source, R.id.home_check_num_layout, "method 'onClick'");
        unbinder.checkNumLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.home_move_num_layout, "method 'onClick'");
        unbinder.moveNumLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.home_new_high_risk_num_layout, "method 'onClick'");
        unbinder.newHighRiskNumLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    /**
     * A separate factory method, so that a subclass binder can supply its own InnerUnbinder that
     * clears extra bindings.
     */
    protected HomeFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new HomeFragment$$ViewBinder.InnerUnbinder<>(target);
    }

    /**
     * Holds the target and the click-bound views between bind and unbind.
     */
    protected static class InnerUnbinder<T extends HomeFragment> implements Unbinder {
        private T target;

        View noticeItemView;

        View checkNumLayoutView;

        View moveNumLayoutView;

        View newHighRiskNumLayoutView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call finds target null and throws, so bindings are cleared at most once;
            // nulling target also stops this object from holding the fragment.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Setting the fields to null stops the fragment from holding views of a discarded layout,
         * and the listeners are removed because each anonymous listener holds the target. All four
         * stored views must have been set by bind, or this throws a NullPointerException.
         */
        protected void unbind(T target) {
            target.absViewPager = null;
            target.mCheckHouseTv = null;
            target.mCommunityTv = null;
            target.mControlRoomTv = null;
            target.mHighRiskTv = null;
            target.mMoveHouseTv = null;
            target.mNewHighRiskTv = null;
            target.mOwnerNumTv = null;
            target.mTenantNumTv = null;
            target.mLoadingImageView = null;
            target.mRefreshScrollView = null;

            noticeItemView.setOnClickListener(null);
            target.noticeTextView = null;

            checkNumLayoutView.setOnClickListener(null);

            moveNumLayoutView.setOnClickListener(null);

            newHighRiskNumLayoutView.setOnClickListener(null);

        }
    }
}
