/*
 * Result callbacks for a request: a network error, a failure with a code and message, or a
 * response paired with its LoadMode; WarmNoticeFragment implements all three.
 */
package com.jalnelix.police.assistant.inter;

import com.jalnelix.police.assistant.net.ResponseModel;
import com.jalnelix.police.assistant.vo.LoadMode;

public interface ISimpleView {

    void onNetError();

    void onFailure(int code, String errorMsg);

    void onResponse(ResponseModel responseModel, LoadMode loadMode);

}
