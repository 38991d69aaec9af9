/*
 * Fills and clears the five views of CheckAdapter.ViewHolder: four text fields and the rounded
 * photo view. bind looks up each id in the source in a fixed order, casts it to the field's type
 * and returns an unbinder. unbind sets all five fields back to null.
 */
package com.jalnelix.police.assistant.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnelix.police.assistant.R;
import com.jalnelix.police.assistant.view.RoundAngleImageView;

public class CheckAdapter$ViewHolder$$ViewBinder<T extends CheckAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so a missing id stops binding at that view, and the error names the
    // field from the description string.
    view = finder.findRequiredView(source, R.id.hpeople_addr_tv, "field 'mAddrTv'");
    target.mAddrTv = finder.castView(view, R.id.hpeople_addr_tv, "field 'mAddrTv'");
    view = finder.findRequiredView(source, R.id.hpeople_picture, "field 'mPicture'");
    // castView casts to the field's type, here RoundAngleImageView, so a view of another type
    // under this id fails at this point.
    target.mPicture = finder.castView(view, R.id.hpeople_picture, "field 'mPicture'");
    view = finder.findRequiredView(source, R.id.hpeople_name_tv, "field 'mNameTv'");
    target.mNameTv = finder.castView(view, R.id.hpeople_name_tv, "field 'mNameTv'");
    view = finder.findRequiredView(source, R.id.hpeople_sex_tv, "field 'mSexTv'");
    target.mSexTv = finder.castView(view, R.id.hpeople_sex_tv, "field 'mSexTv'");
    view = finder.findRequiredView(source, R.id.hpeople_census_tv, "field 'mCensusTv'");
    target.mCensusTv = finder.castView(view, R.id.hpeople_census_tv, "field 'mCensusTv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CheckAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind is refused, because target is already null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mAddrTv = null;
      target.mPicture = null;
      target.mNameTv = null;
      target.mSexTv = null;
      target.mCensusTv = null;
    }
  }
}
