/*
 * Has the same three callbacks as IBuildingView, with identical signatures: network error, failure
 * with a code and message, and a response.
 */
package com.jalnelix.police.assistant.inter;

import com.jalnelix.police.assistant.net.ResponseModel;

public interface ICommunityView {

    void onComNetError();

    void onComFailure(int code, String errorMsg);

    void onComResponse(ResponseModel responseModel);

}
