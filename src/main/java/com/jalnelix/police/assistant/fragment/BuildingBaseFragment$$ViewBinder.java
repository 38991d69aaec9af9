/*
 * Binds BuildingBaseFragment's mRefreshListView to the view with id common_list_view inside
 * source, and the finder throws when that view is missing or has the wrong type. The returned
 * unbinder clears the field only once. A second unbind throws IllegalStateException, because the
 * first one nulls the target reference.
 */
package com.jalnelix.police.assistant.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnelix.police.assistant.R;

public class BuildingBaseFragment$$ViewBinder<T extends BuildingBaseFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.common_list_view, "field 'mRefreshListView'");
    target.mRefreshListView = finder.castView(view, R.id.common_list_view, "field 'mRefreshListView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BuildingBaseFragment> implements Unbinder {
    private T target;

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
      target.mRefreshListView = null;
    }
  }
}
