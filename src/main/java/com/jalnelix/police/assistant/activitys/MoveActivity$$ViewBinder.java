/*
 * Binds a MoveActivity's header views and list from the source into the activity's fields and
 * gives the back button a debouncing listener that calls onClickBackView. The returned
 * InnerUnbinder keeps the back view so that unbind can remove that listener and then null the four
 * fields; a second unbind throws.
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

public class MoveActivity$$ViewBinder<T extends MoveActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The back button is both a field and a click target, so one required lookup serves both and
    // the view is saved on the unbinder for removing its listener later.
    view = finder.findRequiredView(source, R.id.header_back, "field 'mBackView' and method 'onClickBackView'");
    target.mBackView = finder.castView(view, R.id.header_back, "field 'mBackView'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBackView();
      }
    });
    view = finder.findRequiredView(source, R.id.header_title, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.header_title, "field 'mTitleTv'");
    // Required like the others: bind fails if the layout lacks this id, even though the activity
    // hides this button.
    view = finder.findRequiredView(source, R.id.header_action1, "field 'mAction1View'");
    target.mAction1View = finder.castView(view, R.id.header_action1, "field 'mAction1View'");
    view = finder.findRequiredView(source, R.id.people_list_view, "field 'mHPeopleListView'");
    target.mHPeopleListView = finder.castView(view, R.id.people_list_view, "field 'mHPeopleListView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MoveActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // The listener is cleared through the saved view before the field holding the same button is
      // set to null.
      backView.setOnClickListener(null);
      target.mBackView = null;
      target.mTitleTv = null;
      target.mAction1View = null;
      target.mHPeopleListView = null;
    }
  }
}
