/*
 * Three result callbacks for a request: network error, failure with a code and message, and a
 * response model.
 */
package com.jalnelix.police.assistant.inter;

import com.jalnelix.police.assistant.net.ResponseModel;

public interface IBuildingView {

    void onComNetError();

    void onComFailure(int code, String errorMsg);

    void onComResponse(ResponseModel responseModel);

}
