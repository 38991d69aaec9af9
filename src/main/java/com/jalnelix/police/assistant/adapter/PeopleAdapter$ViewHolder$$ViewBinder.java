/*
 * Connects a PeopleAdapter.ViewHolder to the photo ImageView and the three text views of one
 * person row, and later disconnects them. bind finds each view by id under the source through the
 * Finder, casts it and stores it in the holder field. It returns an unbinder holding the same
 * holder; unbind then nulls all four fields.
 */
package com.jalnelix.police.assistant.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnelix.police.assistant.R;

public class PeopleAdapter$ViewHolder$$ViewBinder<T extends PeopleAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder exists before any lookup, but it is returned only after all four views have
    // been found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name is what the Finder reports if the id is absent or the view cannot be
    // cast.
    view = finder.findRequiredView(source, R.id.people_picture, "field 'peoplePicture'");
    target.peoplePicture = finder.castView(view, R.id.people_picture, "field 'peoplePicture'");
    view = finder.findRequiredView(source, R.id.people_name, "field 'peopleName'");
    target.peopleName = finder.castView(view, R.id.people_name, "field 'peopleName'");
    view = finder.findRequiredView(source, R.id.people_phone, "field 'peoplePhone'");
    target.peoplePhone = finder.castView(view, R.id.people_phone, "field 'peoplePhone'");
    view = finder.findRequiredView(source, R.id.people_warm_tag, "field 'peopleWarmTag'");
    target.peopleWarmTag = finder.castView(view, R.id.people_warm_tag, "field 'peopleWarmTag'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PeopleAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first unbind, any later call throws rather than doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.peoplePicture = null;
      target.peopleName = null;
      target.peoplePhone = null;
      target.peopleWarmTag = null;
    }
  }
}
