/*
 * Login request callbacks for a network error, a failure with a code and message, and the response
 * model.
 */
package com.jalnelix.police.assistant.inter;

import com.jalnelix.police.assistant.net.ResponseModel;

public interface IUserLoginView {

    void onLoginNetError();

    void onLoginFailure(int code, String errorMsg);

    void onLoginResponse(ResponseModel responseModel);

}
