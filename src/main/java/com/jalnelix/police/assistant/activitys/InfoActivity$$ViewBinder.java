/*
 * Binds InfoActivity's header and person-detail views to its fields by resource id, and routes
 * clicks on the back view and the entry/exit button to its handlers. bind looks each view up
 * through the Finder in layout order and casts it to the field's type where the field is not a
 * plain View. It records the two clickable views in the InnerUnbinder it returns. That unbinder
 * may be used once: its unbind removes the listeners from those two views and nulls every bound
 * field, so the activity's view fields must not be read after it.
 */
package com.jalnelix.police.assistant.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnelix.police.assistant.R;

public class InfoActivity$$ViewBinder<T extends InfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored in it as soon as it is
    // found; only views that get a listener are kept, because unbind needs them to remove it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming the field when the id is absent from source, so
    // a layout missing any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.header_title, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.header_title, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.header_back, "field 'mBackView' and method 'onClickBackView'");
    // The back view is assigned as a plain View with no cast, so any view type in the layout fits
    // this field.
    target.mBackView = view;
    unbinder.backView = view;
    // The listener calls through the final target captured here, and the debouncing listener
    // ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackView();
      }
    });
    // The header action view gets no listener, so the unbinder does not hold it.
    view = finder.findRequiredView(source, R.id.header_action1, "field 'mAction1View'");
    target.mAction1View = view;
    view = finder.findRequiredView(source, R.id.people_name_tv, "field 'peopleNameTv'");
    target.peopleNameTv = finder.castView(view, R.id.people_name_tv, "field 'peopleNameTv'");
    view = finder.findRequiredView(source, R.id.people_sex_tv, "field 'peopleSexTv'");
    target.peopleSexTv = finder.castView(view, R.id.people_sex_tv, "field 'peopleSexTv'");
    view = finder.findRequiredView(source, R.id.people_birthday_tv, "field 'peopleBirthdayTv'");
    target.peopleBirthdayTv = finder.castView(view, R.id.people_birthday_tv, "field 'peopleBirthdayTv'");
    view = finder.findRequiredView(source, R.id.people_id_card_tv, "field 'peopleIdCardTv'");
    target.peopleIdCardTv = finder.castView(view, R.id.people_id_card_tv, "field 'peopleIdCardTv'");
    view = finder.findRequiredView(source, R.id.people_address_tv, "field 'peopleAddressTv'");
    target.peopleAddressTv = finder.castView(view, R.id.people_address_tv, "field 'peopleAddressTv'");
    view = finder.findRequiredView(source, R.id.people_id_card_pic_img, "field 'peopleIdCardPicImg'");
    target.peopleIdCardPicImg = finder.castView(view, R.id.people_id_card_pic_img, "field 'peopleIdCardPicImg'");
    view = finder.findRequiredView(source, R.id.people_id_card_register_pic_img, "field 'peopleIdCardRegisterPicImg'");
    target.peopleIdCardRegisterPicImg = finder.castView(view, R.id.people_id_card_register_pic_img, "field 'peopleIdCardRegisterPicImg'");
    view = finder.findRequiredView(source, R.id.people_current_address_tv, "field 'peopleCurrentAddressTv'");
    target.peopleCurrentAddressTv = finder.castView(view, R.id.people_current_address_tv, "field 'peopleCurrentAddressTv'");
    view = finder.findRequiredView(source, R.id.people_detain_address_tv, "field 'peopleDetainAddressTv'");
    target.peopleDetainAddressTv = finder.castView(view, R.id.people_detain_address_tv, "field 'peopleDetainAddressTv'");
    view = finder.findRequiredView(source, R.id.people_check_date_tv, "field 'peopleCheckDateTv'");
    target.peopleCheckDateTv = finder.castView(view, R.id.people_check_date_tv, "field 'peopleCheckDateTv'");
    view = finder.findRequiredView(source, R.id.people_entry_exit_btn, "field 'peopleEntryExitBtn' and method 'onClick'");
    target.peopleEntryExitBtn = finder.castView(view, R.id.people_entry_exit_btn, "field 'peopleEntryExitBtn'");
    // The unbinder keeps the uncast view, which is the same object as peopleEntryExitBtn.
    unbinder.entryExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass of this binder can return its own InnerUnbinder subtype and
   * extend unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends InfoActivity> implements Unbinder {
    private T target;

    View backView;

    View entryExitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, so a second call throws instead of
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulled only after unbind(T) returns, which is what makes a repeat call fail at the check
      // above.
      target = null;
    }

    protected void unbind(T target) {
      target.mTitleTv = null;
      // Removing the listener drops the view's reference to the anonymous listener, which holds
      // the target.
      backView.setOnClickListener(null);
      target.mBackView = null;
      target.mAction1View = null;
      target.peopleNameTv = null;
      target.peopleSexTv = null;
      target.peopleBirthdayTv = null;
      target.peopleIdCardTv = null;
      target.peopleAddressTv = null;
      target.peopleIdCardPicImg = null;
      target.peopleIdCardRegisterPicImg = null;
      target.peopleCurrentAddressTv = null;
      target.peopleDetainAddressTv = null;
      target.peopleCheckDateTv = null;
      entryExitView.setOnClickListener(null);
      target.peopleEntryExitBtn = null;
    }
  }
}
