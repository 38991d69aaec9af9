package com.jalnelix.police.assistant.presenter;

import android.text.TextUtils;

import com.jalnelix.police.assistant.bean.User;
import com.jalnelix.police.assistant.inter.ISimpleView;
import com.jalnelix.police.assistant.net.AssistantRequest;
import com.jalnelix.police.assistant.net.HttpsURL;
import com.jalnelix.police.assistant.vo.LoadMode;

import okhttp3.Request;

/**
 * Checks login credentials locally, then sends them to the login endpoint as an authenticated
 * request. checkUser is meant to run before Login, with getErrorMsg giving the reason for a failed
 * check.
 */
public class LoginPresenter extends SimplePresenter{
    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * Message from the last checkUser call; null after a pass.
     */
    private String errorMsg;

    public LoginPresenter(ISimpleView simpleView) {
        super(simpleView);
    }

    public void Login(User user){
        String url= AssistantRequest.getUrl(HttpsURL.LOGIN_URL);
        Request request= AssistantRequest.getInstance().getCommonRequest(user, url);
        // Login always loads in PULL_FROM_START mode.
        request(request, LoadMode.PULL_FROM_START);
    }

    public boolean checkUser(User user){
        boolean isSuccess=false;
        // Username is checked before password, so with both empty only the username message is
        // kept; TextUtils.isEmpty treats null and "" alike.
        if (TextUtils.isEmpty(user.username)) {
            errorMsg = "用户名不能为空";
        } else if (TextUtils.isEmpty(user.password)) {
            errorMsg = "密码不能为空";
        } else {
            errorMsg = null;
            isSuccess = true;
        }
        return isSuccess;
    }

}
