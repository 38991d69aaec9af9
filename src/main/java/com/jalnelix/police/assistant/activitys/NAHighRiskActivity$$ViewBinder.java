/*
 * Binds the NAHighRiskActivity header views and its pull-to-refresh list from the layout into the
 * activity's fields. It also wires the back button to onClickBackView through a debouncing click
 * listener. bind returns an InnerUnbinder that keeps the back view, so that unbind can detach that
 * listener and clear every bound field.
 */
package com.jalnelix.police.assistant.activitys;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnelix.police.assistant.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class NAHighRiskActivity$$ViewBinder<T extends NAHighRiskActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names both the field and the click method, so an error about a
    // missing header_back view points at both of them.
    view = finder.findRequiredView(source, R.id.header_back, "field 'mBackView' and method 'onClickBackView'");
    target.mBackView = finder.<ImageButton>castView(view, R.id.header_back, "field 'mBackView'");
    // Only the back view gets a listener, so it is the only view the unbinder must keep in order
    // to clear the listener later.
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackView();
      }
    });
    view = finder.findRequiredView(source, R.id.header_title, "field 'mTitleTv'");
    target.mTitleTv = finder.<TextView>castView(view, R.id.header_title, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.header_action1, "field 'mAction1View'");
    target.mAction1View = finder.<ImageButton>castView(view, R.id.header_action1, "field 'mAction1View'");
    view = finder.findRequiredView(source, R.id.people_list_view, "field 'mHPeopleListView'");
    target.mHPeopleListView = finder.<PullToRefreshListView>castView(view, R.id.people_list_view, "field 'mHPeopleListView'");
    return unbinder;
  }

  /**
   * This is a hook that lets a subclass binder return its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NAHighRiskActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after the first call, so a second unbind fails fast instead of
      // clearing fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.mBackView = null;
      target.mTitleTv = null;
      target.mAction1View = null;
      target.mHPeopleListView = null;
    }
  }
}
