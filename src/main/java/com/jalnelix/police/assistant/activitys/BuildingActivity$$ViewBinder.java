/*
 * Connects BuildingActivity's annotated fields to views found by id in the given source, and
 * routes clicks on the back header view to onClickBack. Each lookup is a required one and castView
 * checks the type, so a layout missing an id fails at bind time with the quoted field name. The
 * returned unbinder must be called at most once. It clears every bound field and removes the click
 * listener.
 */
package com.jalnelix.police.assistant.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnelix.police.assistant.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class BuildingActivity$$ViewBinder<T extends BuildingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.header_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.header_title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.header_back, "field 'backView' and method 'onClickBack'");
    target.backView = view;
    // The unbinder keeps its own reference, so removing the listener does not depend on
    // target.backView, which is nulled right after.
    unbinder.backView = view;
    // Butter Knife's debouncing listener drops a repeat click that arrives before the first has
    // been handled, so a double tap calls onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // The field is a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.header_action1, "field 'action1View'");
    target.action1View = view;
    view = finder.findRequiredView(source, R.id.building_list_view, "field 'mRefreshListView'");
    target.mRefreshListView = finder.castView(view, R.id.building_list_view, "field 'mRefreshListView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BuildingActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target was set to null by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleTv = null;
      backView.setOnClickListener(null);
      target.backView = null;
      target.action1View = null;
      target.mRefreshListView = null;
    }
  }
}
