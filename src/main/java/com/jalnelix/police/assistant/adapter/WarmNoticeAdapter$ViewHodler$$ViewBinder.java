/*
 * Connects a WarmNoticeAdapter.ViewHodler to the photo ImageView and the four text views of one
 * row, and later disconnects them. bind finds each view by id under the source through the Finder,
 * casts it and stores it in the matching holder field. It returns an unbinder that holds the same
 * holder, whose unbind clears all five fields.
 */
package com.jalnelix.police.assistant.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnelix.police.assistant.R;

public class WarmNoticeAdapter$ViewHodler$$ViewBinder<T extends WarmNoticeAdapter.ViewHodler> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before the lookups, but the caller only gets it after all five views
    // are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted name identifies the field in the Finder's error if this id has no view or the
    // view is of the wrong type.
    view = finder.findRequiredView(source, R.id.personl_picture, "field 'picImgv'");
    target.picImgv = finder.castView(view, R.id.personl_picture, "field 'picImgv'");
    view = finder.findRequiredView(source, R.id.personl_name, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.personl_name, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.personl_address, "field 'addressTv'");
    target.addressTv = finder.castView(view, R.id.personl_address, "field 'addressTv'");
    view = finder.findRequiredView(source, R.id.personl_level, "field 'levelTv'");
    target.levelTv = finder.castView(view, R.id.personl_level, "field 'levelTv'");
    view = finder.findRequiredView(source, R.id.personl_warm_tag, "field 'warmTagTv'");
    target.warmTagTv = finder.castView(view, R.id.personl_warm_tag, "field 'warmTagTv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WarmNoticeAdapter.ViewHodler> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind, target is null, so a repeated call throws instead of clearing the
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.picImgv = null;
      target.nameTv = null;
      target.addressTv = null;
      target.levelTv = null;
      target.warmTagTv = null;
    }
  }
}
