/*
 * Base class for the list presenters. request runs an OkHttp request on the application executor,
 * parses the body into ResponseModel, and sends the outcome to one of three ISimpleView callbacks.
 * The view is held through a WeakReference, so a presenter does not keep a discarded view alive,
 * and a request whose view is already gone is skipped before any network call.
 */
package com.jalnelix.police.assistant.presenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.jalnelix.police.assistant.AssistantApplication;
import com.jalnelix.police.assistant.inter.ISimpleView;
import com.jalnelix.police.assistant.net.AssistantRequest;
import com.jalnelix.police.assistant.net.ResponseModel;
import com.jalnelix.police.assistant.vo.LoadMode;

import java.lang.ref.WeakReference;

import okhttp3.Request;
import okhttp3.Response;

public class SimplePresenter {
    public WeakReference<ISimpleView> mSimpleWrf;

    public SimplePresenter(ISimpleView simpleView) {
        mSimpleWrf = new WeakReference<>(simpleView);
    }

    protected void request(final Request request, final LoadMode loadMode) {
        AssistantApplication.getExecutorService().execute(
                new Runnable() {
                    @Override
                    public void run() {
                        // The view is read once when the task starts; the local strong reference
                        // then keeps it alive until the callback has run.
                        ISimpleView simpleView = mSimpleWrf.get();
                        if (simpleView != null) {
                            try {
                                Log.e("netlog",request.url().toString());
                                final Response response = AssistantRequest.getInstance().request(request);
                                String body = response.body().string().replace("\\","");
                                Log.e("netlog", body);
                                // The body is parsed before isSuccessful is checked, so an HTTP
                                // error whose body is not JSON raises JSONException and reaches
                                // onNetError instead of onFailure.
                                ResponseModel responseModel = JSON.parseObject(body, ResponseModel.class);
                                if (response.isSuccessful()) {
                                    ResponseModel.ResponseParamsBean response_params = responseModel.getResponse_params();
                                    // For a 2xx response, a non-zero error_code goes to onFailure
                                    // with that code and message; only error_code 0 reaches
                                    // onResponse with the caller's loadMode.
                                    if (response_params.getError_code() != 0) {
                                        simpleView.onFailure(response_params.getError_code(), response_params.getMessage());
                                    } else {
                                        simpleView.onResponse(responseModel, loadMode);
                                    }
                                } else {
                                    // Non-2xx responses report the HTTP status code and reason
                                    // phrase.
                                    simpleView.onFailure(response.code(), response.message());
                                }
                            } catch (JSONException e) {
                                simpleView.onNetError();
                                e.printStackTrace();
                                Log.e("netlog","json解析错误"+e.toString());
                            } catch (Exception e) {
                                simpleView.onNetError();
                                e.printStackTrace();
                            }
                        }
                    }
                }
        );
    }
}
