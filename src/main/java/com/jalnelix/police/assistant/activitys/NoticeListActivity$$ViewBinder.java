/*
 * Binds NoticeListActivity's header title, back and action views and its pull-to-refresh list into
 * the activity's fields. It wires the back view to onClickBack through a debouncing listener. The
 * returned InnerUnbinder keeps the back view so that unbind can remove that listener and set all
 * four fields to null; a second unbind throws.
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

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class NoticeListActivity$$ViewBinder<T extends NoticeListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.header_title, "field 'mTitleTv'");
    target.mTitleTv = finder.<TextView>castView(view, R.id.header_title, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.header_back, "field 'mBackView' and method 'onClickBack'");
    // The field is typed as a plain View, so no cast is needed here.
    target.mBackView = view;
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.header_action1, "field 'mAction1View'");
    // The action view is bound with no listener, and the activity only hides it.
    target.mAction1View = view;
    view = finder.findRequiredView(source, R.id.notice_list_view, "field 'mRefreshListView'");
    target.mRefreshListView = finder.<PullToRefreshListView>castView(view, R.id.notice_list_view, "field 'mRefreshListView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * The unbinder keeps the target until the first unbind, then drops it.
   */
  protected static class InnerUnbinder<T extends NoticeListActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Once the target is cleared, a repeat unbind throws instead of nulling the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The fields are cleared in the same order the bind method set them.
     */
    protected void unbind(T target) {
      target.mTitleTv = null;
      backView.setOnClickListener(null);
      target.mBackView = null;
      target.mAction1View = null;
      target.mRefreshListView = null;
    }
  }
}
