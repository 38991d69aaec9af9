/*
 * Wires the four views of an entry or exit record row into its holder and returns an unbinder that
 * clears them. Each field is looked up by id in the row view, cast to the field's declared type,
 * then assigned. Unbinding nulls the same four fields once, and the unbinder refuses a second call
 * because it drops its target after the first.
 */
package com.jalnelix.police.assistant.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnelix.police.assistant.R;

public class EntryExitAdapter$ViewHolder$$ViewBinder<T extends EntryExitAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every lookup is required, so the row layout must contain all four ids or binding fails at
    // the first missing one.
    view = finder.findRequiredView(source, R.id.record_entry_exit_img, "field 'mEntryExitImg'");
    target.mEntryExitImg = finder.castView(view, R.id.record_entry_exit_img, "field 'mEntryExitImg'");
    view = finder.findRequiredView(source, R.id.record_register_entry, "field 'mRegisterEntryTv'");
    target.mRegisterEntryTv = finder.castView(view, R.id.record_register_entry, "field 'mRegisterEntryTv'");
    view = finder.findRequiredView(source, R.id.record_register_entry_date, "field 'mRegisterEntryDateTv'");
    target.mRegisterEntryDateTv = finder.castView(view, R.id.record_register_entry_date, "field 'mRegisterEntryDateTv'");
    view = finder.findRequiredView(source, R.id.record_register_entry_img, "field 'mRegisterEntryImg'");
    target.mRegisterEntryImg = finder.castView(view, R.id.record_register_entry_img, "field 'mRegisterEntryImg'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends EntryExitAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a repeat unbind; the target is cleared only after its fields are nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mEntryExitImg = null;
      target.mRegisterEntryTv = null;
      target.mRegisterEntryDateTv = null;
      target.mRegisterEntryImg = null;
    }
  }
}
