package com.jalnelix.police.assistant.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnelix.police.assistant.R;
import com.jalnelix.police.assistant.view.RoundAngleImageView;

/**
 * Binds the five row views of NAHighRiskAdapter.ViewHolder by id and returns an unbinder that
 * clears them.
 */
public class NAHighRiskAdapter$ViewHolder$$ViewBinder<T extends NAHighRiskAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the inflated layout, and castView fails
    // when the view has another type. Layout and field types must agree.
    view = finder.findRequiredView(source, R.id.hpeople_addr_tv, "field 'mAddrTv'");
    target.mAddrTv = finder.castView(view, R.id.hpeople_addr_tv, "field 'mAddrTv'");
    view = finder.findRequiredView(source, R.id.hpeople_picture, "field 'mPicture'");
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

  /**
   * Holds the target until unbind. A repeated unbind throws IllegalStateException.
   */
  protected static class InnerUnbinder<T extends NAHighRiskAdapter.ViewHolder> implements Unbinder {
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

    /**
     * The fields are nulled before the reference is dropped, so the holder retains no views
     * afterwards.
     */
    protected void unbind(T target) {
      target.mAddrTv = null;
      target.mPicture = null;
      target.mNameTv = null;
      target.mSexTv = null;
      target.mCensusTv = null;
    }
  }
}
