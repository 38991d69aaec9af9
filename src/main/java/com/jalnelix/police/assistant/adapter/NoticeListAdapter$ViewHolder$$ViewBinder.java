/*
 * Connects a NoticeListAdapter.ViewHolder to the four text views of one notice row, and later
 * disconnects them. bind looks up each view by id under the source through the Finder, casts it
 * and stores it in the matching holder field. It then returns an unbinder that holds the same
 * holder; calling unbind on it nulls those four fields.
 */
package com.jalnelix.police.assistant.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnelix.police.assistant.R;

public class NoticeListAdapter$ViewHolder$$ViewBinder<T extends NoticeListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, but the caller only receives it once all four
    // lookups have succeeded.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the target field, so the Finder's error can say which field has no
    // matching view or the wrong view type.
    view = finder.findRequiredView(source, R.id.notice_title, "field 'mNoticeTitle'");
    target.mNoticeTitle = finder.castView(view, R.id.notice_title, "field 'mNoticeTitle'");
    view = finder.findRequiredView(source, R.id.notice_date, "field 'mNoticeDate'");
    target.mNoticeDate = finder.castView(view, R.id.notice_date, "field 'mNoticeDate'");
    view = finder.findRequiredView(source, R.id.notice_digest, "field 'mNoticeDigest'");
    target.mNoticeDigest = finder.castView(view, R.id.notice_digest, "field 'mNoticeDigest'");
    view = finder.findRequiredView(source, R.id.notice_content, "field 'mNoticeContent'");
    target.mNoticeContent = finder.castView(view, R.id.notice_content, "field 'mNoticeContent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NoticeListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of passing quietly, because target is set to null
      // after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mNoticeTitle = null;
      target.mNoticeDate = null;
      target.mNoticeDigest = null;
      target.mNoticeContent = null;
    }
  }
}
