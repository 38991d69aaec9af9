/*
 * Fills the date row holder's one text field from an inflated row view, and hands back an unbinder
 * that nulls that field again. The view is found by id and cast to the field's type.
 */
package com.jalnelix.police.assistant.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnelix.police.assistant.R;

public class EntryExitAdapter$DateViewHolder$$ViewBinder<T extends EntryExitAdapter.DateViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup: a row layout without this id makes binding fail instead of leaving the
    // field null.
    view = finder.findRequiredView(source, R.id.record_date_tv, "field 'mRecordDateTv'");
    target.mRecordDateTv = finder.castView(view, R.id.record_date_tv, "field 'mRecordDateTv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends EntryExitAdapter.DateViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here, since the first one drops the target reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecordDateTv = null;
    }
  }
}
