/*
 * Sends a user profile update as a JSON PUT to the "user" path under the data URL, and reports to
 * an IntroListener. Callers get an injected instance from create, then must call setListener and
 * setParams before the request runs. getParameters reads params, and the start, success and error
 * callbacks all use listener. Successful replies are parsed with UserCreateResult.
 */
package com.mirovel.android.bigpara.hurpass.update;

import com.mirovel.android.bigpara.intro.callback.IntroListener;
import com.mirovel.android.bigpara.hurpass.create.UserCreateResult;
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

public class UpdateUserRequest extends BaseController {



    private IntroListener listener;

    private UserUpdateParams params;


    public static UpdateUserRequest create() {
        UpdateRequestComponent.UpdateRequestComponentBuilder builder = UpdateRequestComponent.builder();
        builder.setAppComponent(CoreSdk.getModule());
        builder.setRequestModule(CoreSdk.getRequestManager());
        // Wires the component with the SDK's app module and its request manager.
        return builder.build().get();
    }


    @Override
    protected void onRequestError(RequestResponse response, String errorMessage) {
        listener.onError(response.getResult(), response.getStatusCode(), response.getResultMessage(), errorMessage);
    }

    @Override
    protected void onRequestStart(RequestStartEvent event) {
        listener.onStarted();
    }

    @Override
    protected void onRequestSuccess(RequestResponse response, String resultData) {
        try {
            // The reply is read with the create-result parser, so it must contain a "create"
            // object. A parse failure is logged under the request tag and handed to onParseError
            // instead of reaching the listener.
            UserCreateResult result = UserCreateResult.fromJson(new JSONObject(resultData));
            listener.onResult(result);
        } catch (JSONException e) {
            AppLogger.exceptionWithMessage("HurpassAccountUpdateRequest", "", e);
            onParseError(resultData);
        }
    }


    public void setListener(IntroListener introListener) {
        this.listener = introListener;
    }

    public void setParams(UserUpdateParams params) {
        this.params = params;
    }

    @Override
    public RequestParameters getParameters() {
        // Returns null when building the body hits a JSONException.
        return params.buildRequestBody();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.GENERIC_PUT_JSON_OBFUSCATED;
    }

    @Override
    public RequestURL getRequestUrl() {
        return RequestURL.fromUrlParts(getRequestInfo().getDataUrl(), "user");
    }

    @Override
    public String getTag() {
        return "HurpassAccountUpdateRequest";
    }
}
