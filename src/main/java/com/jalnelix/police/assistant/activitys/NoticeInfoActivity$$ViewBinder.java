/*
 * Binds the NoticeInfoActivity header views and the four notice text views from the layout into
 * the activity's fields. It wires the back button to onClickBackView through a debouncing
 * listener, which ignores repeated taps that arrive together. bind looks up each view by id and
 * casts it to the field's declared type. It returns an InnerUnbinder that keeps only the back
 * view, because that view alone carries a listener to detach. Calling unbind clears that listener,
 * sets every bound field to null, and drops the target, so it works once per bind.
 */
package com.jalnelix.police.assistant.activitys;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnelix.police.assistant.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class NoticeInfoActivity$$ViewBinder<T extends NoticeInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names both the field and the method for that error.
    view = finder.findRequiredView(source, R.id.header_back, "field 'headerBack' and method 'onClickBackView'");
    target.headerBack = finder.<ImageButton>castView(view, R.id.header_back, "field 'headerBack'");
    // The unbinder needs this view later to remove the click listener it gets next.
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackView();
      }
    });
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.<TextView>castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.header_action1, "field 'headerAction1'");
    target.headerAction1 = finder.<ImageButton>castView(view, R.id.header_action1, "field 'headerAction1'");
    // The four notice views hold the title, digest, date and content that the activity fills from
    // a Notice.
    view = finder.findRequiredView(source, R.id.notice_info_title, "field 'noticeInfoTitle'");
    target.noticeInfoTitle = finder.<TextView>castView(view, R.id.notice_info_title, "field 'noticeInfoTitle'");
    view = finder.findRequiredView(source, R.id.notice_info_digest, "field 'noticeInfoDigest'");
    target.noticeInfoDigest = finder.<TextView>castView(view, R.id.notice_info_digest, "field 'noticeInfoDigest'");
    view = finder.findRequiredView(source, R.id.notice_info_date, "field 'noticeInfoDate'");
    target.noticeInfoDate = finder.<TextView>castView(view, R.id.notice_info_date, "field 'noticeInfoDate'");
    view = finder.findRequiredView(source, R.id.notice_info_content, "field 'noticeInfoContent'");
    target.noticeInfoContent = finder.<TextView>castView(view, R.id.notice_info_content, "field 'noticeInfoContent'");
    return unbinder;
  }

  /**
   * Subclass binders can override this method to return an unbinder that also clears their own
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NoticeInfoActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after the first unbind, so a repeat call throws instead of
      // running twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The listener is cleared before the fields are set to null, so a late tap cannot reach the
     * activity once its views are gone.
     */
    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.headerBack = null;
      target.headerTitle = null;
      target.headerAction1 = null;
      target.noticeInfoTitle = null;
      target.noticeInfoDigest = null;
      target.noticeInfoDate = null;
      target.noticeInfoContent = null;
    }
  }
}
