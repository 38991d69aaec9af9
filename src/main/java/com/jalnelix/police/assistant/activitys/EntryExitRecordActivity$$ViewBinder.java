/*
 * Binds EntryExitRecordActivity's header and pull-to-refresh list to its fields and wires the back
 * button, returning an unbinder that clears them again. The back view is kept on the unbinder so
 * unbind can drop its click listener. unbind may run once; a second call throws.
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

public class EntryExitRecordActivity$$ViewBinder<T extends EntryExitRecordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.header_back, "field 'mBackView' and method 'onClickBackView'");
    // Unlike a plain View field, the ImageButton field needs castView, which fails if the layout's
    // view is of another type.
    target.mBackView = finder.castView(view, R.id.header_back, "field 'mBackView'");
    unbinder.backView = view;
    // Taps pass through ButterKnife's debouncing listener, so rapid repeated taps reach
    // onClickBackView once.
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
    view = finder.findRequiredView(source, R.id.entry_exit_recode_list_view, "field 'mRefreshListView'");
    target.mRefreshListView = finder.castView(view, R.id.entry_exit_recode_list_view, "field 'mRefreshListView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends EntryExitRecordActivity> implements Unbinder {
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
      // Removing the listener drops the anonymous listener's reference to the activity before the
      // fields are nulled.
      backView.setOnClickListener(null);
      target.mBackView = null;
      target.mTitleTv = null;
      target.mAction1View = null;
      target.mRefreshListView = null;
    }
  }
}
