/*
 * Posts a registration body to the "user" path under the data URL and reports progress through a
 * ViewCallback. create returns a new instance with its base fields injected by
 * RegisterRequestComponent. setListener and setBody must be called before the request runs,
 * because the start, error and success hooks and getParameters use them without null checks. A
 * successful reply is parsed into a RegisterResponse for the listener. A reply that cannot be
 * parsed is logged and passed to onParseError instead.
 */
package com.mirovel.android.bigpara.hurpass.register.request;

import com.mirovel.android.bigpara.login.callback.ViewCallback;
import com.mirovel.android.bigpara.hurpass.register.data.RegisterBody;
import com.mirovel.android.bigpara.hurpass.register.data.RegisterResponse;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.base.BaseController;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import core.CoreSdk;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterRequest extends BaseController {

    private ViewCallback listener;
    private RegisterBody body;

    /**
     * Every call builds a new component and gets a new request, using the SDK module and the SDK
     * request manager.
     */
    public static RegisterRequest create() {
        RegisterRequestComponent.RegisterRequestComponentBuilder builder = RegisterRequestComponent.builder();
        builder.setAppComponent(CoreSdk.getModule());
        builder.setRequestModule(CoreSdk.getRequestManager());
        return builder.build().get();
    }

    @Override
    public String getTag() {
        return "HurpassRegisterRequest";
    }

    @Override
    protected void onRequestError(RequestResponse response, String errorMsg) {
        // The listener learns only that the request failed; the response and errorMsg are not
        // passed on.
        listener.onFail();
    }

    @Override
    protected void onRequestSuccess(RequestResponse response, String json) {
        try {
            RegisterResponse registerResponse = RegisterResponse.fromJson(new JSONObject(json));
            listener.onResult(registerResponse);
        } catch (JSONException e) {
            AppLogger.exceptionWithMessage("HurpassRegisterRequest", "", e);
            // onResult is not called when the JSON cannot be parsed.
            onParseError(json);
        }
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.GENERIC_POST_JSON_OBFUSCATED;
    }

    @Override
    protected void onRequestStart(RequestStartEvent requestEvent) {
        listener.onStart();
    }

    @Override
    public RequestParameters getParameters() {
        // Returns null when RegisterBody could not build its JSON.
        return body.toRequest();
    }

    @Override
    public RequestURL getRequestUrl() {
        // The base URL comes from the injected request info, and "user" is appended as the final
        // part.
        return RequestURL.fromUrlParts(getRequestInfo().getDataUrl(), "user");
    }

    public void setListener(ViewCallback listener) {
        this.listener = listener;
    }

    public void setBody(RegisterBody body) {
        this.body = body;
    }
}
