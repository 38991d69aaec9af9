/*
 * Wires a MainActivity to its layout. bind looks up the pager, the header and the three tab
 * buttons in the source and stores them in the activity's fields. It also gives each tab a
 * debouncing click listener that forwards to onClickTabBtn. The returned InnerUnbinder keeps the
 * three tab views so that unbind can later detach those listeners and null the fields, and it can
 * be used only once.
 */
package com.jalnelix.police.assistant.activitys;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.jalnelix.police.assistant.R;
import com.jalnelix.police.assistant.view.CommonHeaderLayout;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each tab view can be recorded on it as soon as it is found;
    // a subclass can override createUnbinder to supply its own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.main_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.main_viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.main_header, "field 'mCommonHeaderLayout'");
    target.mCommonHeaderLayout = finder.castView(view, R.id.main_header, "field 'mCommonHeaderLayout'");
    // Each tab is a required lookup, so a layout lacking any of the three ids fails during bind.
    view = finder.findRequiredView(source, R.id.btn_one, "method 'onClickTabBtn'");
    unbinder.tabOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickTabBtn(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_two, "method 'onClickTabBtn'");
    unbinder.tabTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickTabBtn(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_three, "method 'onClickTabBtn'");
    unbinder.tabThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickTabBtn(p0);
      }
    });
    // The same three ids are looked up again for the list field in tab order, so index 0 is
    // btn_one and index 2 is btn_three; MainActivity indexes this list by page position.
    target.mTabBtn = Utils.listOf(
        finder.<RadioButton>findRequiredView(source, R.id.btn_one, "field 'mTabBtn'"), 
        finder.<RadioButton>findRequiredView(source, R.id.btn_two, "field 'mTabBtn'"), 
        finder.<RadioButton>findRequiredView(source, R.id.btn_three, "field 'mTabBtn'"));
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * The tab view fields are package-visible so bind can fill them after construction.
   */
  protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
    private T target;

    View tabOneView;
    View tabTwoView;
    View tabThreeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws because target is set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mViewPager = null;
      target.mCommonHeaderLayout = null;

      // Listeners are removed through the views saved on the unbinder, because the activity's list
      // of the same buttons is nulled in this step too.
      tabOneView.setOnClickListener(null);
      tabTwoView.setOnClickListener(null);
      tabThreeView.setOnClickListener(null);
      target.mTabBtn = null;
    }
  }
}
