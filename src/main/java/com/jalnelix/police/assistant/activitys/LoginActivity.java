/*
 * Lets a user sign in and then opens MainActivity. If the application already holds a valid login
 * user, onResume skips the form, starts the MQTT service for that user and moves straight on.
 * Otherwise onClickLoginBtn builds a User from the two fields and checks it with LoginPresenter;
 * if it passes, it shows a dialog and sends the login. LoginPresenter answers through the
 * ISimpleView callbacks, whose UI work is posted to a WeakHandler. A successful response stores
 * the user, starts the MQTT service and opens MainActivity, while the delete buttons beside each
 * field follow its text and focus.
 */
package com.jalnelix.police.assistant.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.badoo.mobile.util.WeakHandler;
import com.jalnelix.police.assistant.AssistantApplication;
import com.jalnelix.police.assistant.R;
import com.jalnelix.police.assistant.bean.User;
import com.jalnelix.police.assistant.dialog.LoadDialog;
import com.jalnelix.police.assistant.inter.ISimpleView;
import com.jalnelix.police.assistant.inter.SimpleTextWatcher;
import com.jalnelix.police.assistant.net.ResponseModel;
import com.jalnelix.police.assistant.presenter.LoginPresenter;
import com.jalnelix.police.assistant.presenter.MqttPresenter;
import com.jalnelix.police.assistant.presenter.UserPresenter;
import com.jalnelix.police.assistant.service.MqttContrService;
import com.jalnelix.police.assistant.utils.ToastUtils;
import com.jalnelix.police.assistant.vo.LoadMode;
import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.multiwindow.SMultiWindow;
import com.umeng.analytics.MobclickAgent;

//注意此时我们的activity继承的是AppCompatActivity并非普通Activity
public class LoginActivity extends AppCompatActivity implements ISimpleView, TextView.OnEditorActionListener {

    @BindView(R.id.login_username_et)
    EditText usernameEt;
    @BindView(R.id.login_password_et)
    EditText passwordEt;
    @BindView(R.id.login_username_delete_btn)
    ImageButton mUsernameDeleteBtn;
    @BindView(R.id.login_password_delete_btn)
    ImageButton mPasswordDeleteBtn;
    @BindView(R.id.login_btn)
    View loginBtn;

    private LoginPresenter mLoginPresenter = null;
    private UserPresenter mUserPresenter = null;
    private MqttPresenter mqttPresenter = null;
    private LoadDialog mLoadDialog = null;
    private WeakHandler mWeakHandler = null;
    private User mUser = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);


        mLoadDialog = new LoadDialog(this);
        mLoginPresenter = new LoginPresenter(this);
        mUserPresenter = new UserPresenter();
        mqttPresenter = new MqttPresenter();
        mWeakHandler = new WeakHandler();
        // On devices without Samsung multi-window support, initialize throws
        // SsdkUnsupportedException; it is only printed and the screen carries on.
        try {
            SMultiWindow mMultiWindow = new SMultiWindow();
            mMultiWindow.initialize(this);
        } catch (SsdkUnsupportedException e) {
            e.printStackTrace();
        }
        usernameEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The watcher checks only the length, so clearing the field through its delete
                // button fires this and hides the button again.
                mUsernameDeleteBtn.setVisibility((s.length() > 0) ? View.VISIBLE : View.INVISIBLE);
            }
        });
        passwordEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                mPasswordDeleteBtn.setVisibility((s.length() > 0) ? View.VISIBLE : View.INVISIBLE);

            }
        });
        usernameEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus hides the button even when the field still has text, and regaining
                // focus shows it again if text remains.
                mUsernameDeleteBtn.setVisibility((usernameEt.getText().length() > 0 && hasFocus) ? View.VISIBLE : View.INVISIBLE);
            }
        });
        passwordEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mPasswordDeleteBtn.setVisibility((passwordEt.getText().length() > 0 && hasFocus) ? View.VISIBLE : View.INVISIBLE);
            }
        });
        passwordEt.setOnEditorActionListener(this);
        // Sets the starting state for text already present when onCreate runs, since the watchers
        // fire only on later changes.
        mUsernameDeleteBtn.setVisibility(usernameEt.getText().length() > 0 ? View.VISIBLE : View.INVISIBLE);
        mPasswordDeleteBtn.setVisibility(passwordEt.getText().length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so a stored valid user never sees the form;
        // it also replaces mUser, which onResponse later reads.
        mUser = AssistantApplication.getLoginUser();
        if (null != mUser && mUserPresenter.isValidUser(mUser)) {
            MqttContrService.startActionStart(getApplication(), mUser.username, null);
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @OnClick(R.id.login_username_delete_btn)
    void onClickUsernameDeleteBtn() {
        // setText(null) empties the field and fires the text watcher, which hides this button.
        usernameEt.setText(null);
    }

    @OnClick(R.id.login_password_delete_btn)
    void onClickPasswordDeleteBtn() {
        passwordEt.setText(null);
    }

    @OnClick(R.id.login_btn)
    void onClickLoginBtn(View view) {
        mUser = new User();
        mUser.password = passwordEt.getText().toString();
        mUser.username = usernameEt.getText().toString();
        // When the check fails, the presenter's own message explains why and nothing is sent.
        boolean isValid = mLoginPresenter.checkUser(mUser);
        if (!isValid) {
            ToastUtils.showToast(mLoginPresenter.getErrorMsg());
        } else {
            mLoadDialog.show();
            // The result arrives later through onResponse, onFailure or onNetError, each of which
            // dismisses this dialog.
            mLoginPresenter.Login(mUser);
        }
    }

    @Override
    public void onNetError() {
        mWeakHandler.post(new Runnable() {
            @Override
            public void run() {
                mLoadDialog.dismiss();
                ToastUtils.showToast(R.string.loaded_failed);
            }
        });

    }

    @Override
    public void onFailure(int code, String errorMsg) {
        mWeakHandler.post(new Runnable() {
            @Override
            public void run() {
                mLoadDialog.dismiss();
                ToastUtils.showToast(R.string.loaded_failed);
            }
        });
    }

    @Override
    public void onResponse(final ResponseModel responseModel, LoadMode loadMode) {
        mWeakHandler.post(new Runnable() {
            @Override
            public void run() {
                // A reply counts as a login only when its params report success; any other reply
                // gets the same toast as a network failure.
                if (responseModel.getResponse_params().isSuccess()) {
                    mLoadDialog.dismiss();
                    // Uses mUser as it stands when this runs, normally the User built by the last
                    // login click.
                    mUserPresenter.loginUser(mUser);
                    //                    更新当前登录用户信息
                    AssistantApplication.getLoginUser();
                    AssistantApplication.updateLoginUser();
                    MobclickAgent.onProfileSignIn(mUser.username);
//                    mqtt连接login的用户
                    MqttContrService.startActionStart(getApplication(), mUser.username,null);

                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    startActivity(intent);
                    // Finishing removes the login screen, so going back from MainActivity does not
                    // return to it.
                    finish();
                } else {
                    mLoadDialog.dismiss();
                    ToastUtils.showToast(R.string.loaded_failed);
                }

            }
        });
    }

    //    实现这个类可以真正的捕获到editor action
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (v.getId() == R.id.login_password_et && actionId == EditorInfo.IME_ACTION_DONE) {
            // performClick goes through the bound debounced listener, so Done on the password
            // field behaves exactly like tapping the login button, including validation.
            loginBtn.performClick();
            // Both paths return false, which leaves the text view's default handling of the action
            // in place, such as closing the keyboard for Done.
            return false;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Runnables already posted and not yet run are dropped, so a login result posted before
        // destroy does not start MainActivity or touch the dialog afterwards.
        mWeakHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
