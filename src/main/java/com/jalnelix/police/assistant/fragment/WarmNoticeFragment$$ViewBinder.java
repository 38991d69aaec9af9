/*
 * Looks up the warm-notice list view and the loading image by id through the Finder, casts them
 * and stores them on the target fragment. It returns an Unbinder that holds the target until
 * unbind nulls both fields. A second unbind throws, because the held target is already null by
 * then.
 */
package com.jalnelix.police.assistant.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnelix.police.assistant.R;

public class WarmNoticeFragment$$ViewBinder<T extends WarmNoticeFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field description is passed so that Finder can name the field in its error if the
    // id is not in source.
    view = finder.findRequiredView(source, R.id.warm_notice_list_view, "field 'mRefreshListView'");
    target.mRefreshListView = finder.castView(view, R.id.warm_notice_list_view, "field 'mRefreshListView'");
    view = finder.findRequiredView(source, R.id.load_img, "field 'mLoadingImageView'");
    target.mLoadingImageView = finder.castView(view, R.id.load_img, "field 'mLoadingImageView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WarmNoticeFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so any later call stops here.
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
