/*
 * Binds the header's views and click handlers for ButterKnife. bind looks up the title, action and
 * back views by ID, stores them in the target's fields and sets click listeners that forward to
 * onClickSetting and onClickBack. The returned unbinder keeps the two clickable views so that
 * unbind can remove their listeners and clear the fields. It can be used only once.
 */
package com.jalnelix.police.assistant.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnelix.police.assistant.R;

public class CommonHeaderLayout$$ViewBinder<T extends CommonHeaderLayout> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the ID is absent; the description string names the field and
    // method for that error.
    view = finder.findRequiredView(source, R.id.header_action1, "field 'mainAction1View' and method 'onClickSetting'");
    target.mainAction1View = view;
    unbinder.actionView = view;
    // Debouncing keeps rapid repeated clicks from reaching the target more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetting(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitleTv'");
    // castView checks that the view is a TextView before it is assigned.
    target.headerTitleTv = finder.castView(view, R.id.header_title, "field 'headerTitleTv'");
    view = finder.findRequiredView(source, R.id.header_back, "field 'headerBackView' and method 'onClickBack'");
    target.headerBackView = view;
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CommonHeaderLayout> implements Unbinder {
    private T target;

    View actionView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is cleared after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed through the saved view references, which stay valid after the
      // target's fields are nulled.
      actionView.setOnClickListener(null);
      target.mainAction1View = null;
      target.headerTitleTv = null;
      backView.setOnClickListener(null);
      target.headerBackView = null;
    }
  }
}
