/*
 * Fills and clears the one text field of BuildAdapter.ViewHolder. bind finds the view by id in the
 * source, casts it into the holder field and returns an unbinder that later sets the field back to
 * null.
 */
package com.jalnelix.police.assistant.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnelix.police.assistant.R;

public class BuildAdapter$ViewHolder$$ViewBinder<T extends BuildAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The lookup is required: if the layout lacks this id, binding fails with an error naming the
    // field from the description string.
    view = finder.findRequiredView(source, R.id.sigle_text, "field 'buildingNameTv'");
    target.buildingNameTv = finder.castView(view, R.id.sigle_text, "field 'buildingNameTv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BuildAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind is refused, because target is nulled after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.buildingNameTv = null;
    }
  }
}
