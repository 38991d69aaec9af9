/*
 * Binds a RoomActivity's header title, back and action views and its pull-to-refresh list. Each
 * view is looked up as required in the source and cast when the field's type is narrower than
 * View. The back view also gets a debouncing click listener that calls the target's onClickBack.
 * bind returns an InnerUnbinder holding the target and the back view. Its unbind detaches that
 * listener and nulls the same four fields, and it may run only once.
 */
package com.jalnelix.police.assistant.activitys;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnelix.police.assistant.R;

public class RoomActivity$$ViewBinder<T extends RoomActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.header_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.header_title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.header_back, "field 'backView' and method 'onClickBack'");
    target.backView = view;
    // The unbinder keeps its own reference to the back view, so unbind removes the click listener
    // through it rather than through the target's field.
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.header_action1, "field 'action1View'");
    target.action1View = view;
    view = finder.findRequiredView(source, R.id.room_list_view, "field 'mRefreshListView'");
    target.mRefreshListView = finder.castView(view, R.id.room_list_view, "field 'mRefreshListView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RoomActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind fails at once. target is cleared only after the field cleanup has run.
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
