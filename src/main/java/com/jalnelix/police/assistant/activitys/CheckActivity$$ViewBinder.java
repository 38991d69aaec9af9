/*
 * Connects CheckActivity's annotated header and list fields to views found by id, and routes
 * back-header clicks to onClickBackView. The back and action views are cast to the field types,
 * ImageButton here, so a layout with another widget type fails at bind time. The returned unbinder
 * removes the click listener first, then nulls every field, and throws if it is used twice.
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

public class CheckActivity$$ViewBinder<T extends CheckActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.header_back, "field 'mBackView' and method 'onClickBackView'");
    target.mBackView = finder.castView(view, R.id.header_back, "field 'mBackView'");
    // The unbinder keeps the raw view, so it can clear the listener even after target.mBackView is
    // nulled.
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackView();
      }
    });
    view = finder.findRequiredView(source, R.id.header_title, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.header_title, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.header_action1, "field 'mAction1View'");
    target.mAction1View = finder.castView(view, R.id.header_action1, "field 'mAction1View'");
    // The list field is bound to the people_list_view id, so the layout must define that id.
    view = finder.findRequiredView(source, R.id.people_list_view, "field 'mHPeopleListView'");
    target.mHPeopleListView = finder.castView(view, R.id.people_list_view, "field 'mHPeopleListView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CheckActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, since target is set to null after the first.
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
