/*
 * Binds the two views of a CommunityFragment to its fields and returns an unbinder that clears
 * them again. Each id is looked up as a required view, cast to the field's type and assigned. The
 * returned InnerUnbinder holds the target until unbind, which nulls both fields and then drops the
 * target, so a second unbind throws.
 */
package com.jalnelix.police.assistant.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnelix.police.assistant.R;
import com.jalnelix.police.assistant.view.LoadImageView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class CommunityFragment$$ViewBinder<T extends CommunityFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.village_list_view, "field 'mRefreshListView'");
    target.mRefreshListView = finder.castView(view, R.id.village_list_view, "field 'mRefreshListView'");
    view = finder.findRequiredView(source, R.id.load_img, "field 'mLoadingImageView'");
    target.mLoadingImageView = finder.castView(view, R.id.load_img, "field 'mLoadingImageView'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CommunityFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is nulled after the first unbind, so this check makes a repeated unbind fail
      // loudly.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRefreshListView = null;
      target.mLoadingImageView = null;
    }
  }
}
