/*
 * Binds LoginActivity's two text fields and three buttons by resource id, and routes each button's
 * clicks to its handler. bind stores every clickable view in the InnerUnbinder it returns. That
 * unbinder's single allowed unbind call removes the three listeners and nulls all five fields.
 */
package com.jalnelix.police.assistant.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalnelix.police.assistant.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.login_username_et, "field 'usernameEt'");
    target.usernameEt = finder.castView(view, R.id.login_username_et, "field 'usernameEt'");
    view = finder.findRequiredView(source, R.id.login_password_et, "field 'passwordEt'");
    target.passwordEt = finder.castView(view, R.id.login_password_et, "field 'passwordEt'");
    view = finder.findRequiredView(source, R.id.login_username_delete_btn, "field 'mUsernameDeleteBtn' and method 'onClickUsernameDeleteBtn'");
    target.mUsernameDeleteBtn = finder.castView(view, R.id.login_username_delete_btn, "field 'mUsernameDeleteBtn'");
    unbinder.usernameDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUsernameDeleteBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.login_password_delete_btn, "field 'mPasswordDeleteBtn' and method 'onClickPasswordDeleteBtn'");
    target.mPasswordDeleteBtn = finder.castView(view, R.id.login_password_delete_btn, "field 'mPasswordDeleteBtn'");
    unbinder.passwordDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPasswordDeleteBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClickLoginBtn'");
    // The login view is stored uncast, and its listener passes the clicked view on to
    // onClickLoginBtn, unlike the two delete handlers, which take no argument.
    target.loginBtn = view;
    unbinder.loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLoginBtn(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    /**
     * Each of these holds the raw view that received a listener so unbind can detach it; unbind
     * reads them without null checks, so it relies on bind having completed.
     */
    View usernameDeleteView;

    View passwordDeleteView;

    View loginView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws here, because target is cleared only after all fields have been
      // nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.usernameEt = null;
      target.passwordEt = null;
      usernameDeleteView.setOnClickListener(null);
      target.mUsernameDeleteBtn = null;
      passwordDeleteView.setOnClickListener(null);
      target.mPasswordDeleteBtn = null;
      loginView.setOnClickListener(null);
      target.loginBtn = null;
    }
  }
}
