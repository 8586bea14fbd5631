/*
 * Uploads the current FCM token for the user with a JSON PUT to the alert server's
 * /updateFirebaseToken path. On success it stores the endpoint's current token as the last one
 * registered with the server, then notifies the optional callback. Start events are ignored.
 */
package app.fcm.updatetoken;

import app.alarm.fcm.di.AuthHeaderRequest;

import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import core.CoreSdk;

import d.a.a.a.y.text.StringUtils;

public class UpdateTokenRequest extends AuthHeaderRequest {
    private UpdateTokenCallback callback;

    protected UpdateTokenRequest() {
    }

    public static UpdateTokenRequest create() {
        UpdateTokenComponent.UpdateTokenComponentBuilder builder = UpdateTokenComponent.builder();
        builder.appComponent(CoreSdk.getModule());
        builder.requestModule(CoreSdk.getRequestManager());
        return builder.build().createRequest();
    }

    @Override
    protected void onRequestError(RequestResponse requestResponse, String str) {
        // Errors also end the attempt: the callback runs with the response, but no token is
        // recorded as registered.
        if (this.callback != null) {
            this.callback.onComplete(requestResponse);
        }
    }

    @Override
    protected void onRequestStart(RequestStartEvent requestStartEvent) {
    }

    @Override
    protected void onRequestSuccess(RequestResponse requestResponse, String str) {
        // The token is recorded before the callback runs.
        getEndpoint().saveFcmLastServerRegisterToken(getEndpoint().getFcmToken());
        if (this.callback != null) {
            this.callback.onComplete(requestResponse);
        }
    }

    public void setCallback(UpdateTokenCallback callback) {
        this.callback = callback;
    }

    @Override
    protected RequestParameters getParameters() {
        RequestParameters.JsonBuilder builder = RequestParameters.newJsonBuilder();
        builder.add("userId", getUserId());
        // The token is read from the endpoint when parameters are built, not passed in.
        builder.add("token", getEndpoint().getFcmToken());
        return builder.build();
    }

    @Override
    protected RequestType getRequestType() {
        return RequestType.GENERIC_PUT_JSON;
    }

    @Override
    protected RequestURL getRequestUrl() {
        String url = getRequestInfo2().getAlertUrl();

        // When the configured alert URL is empty or a null literal, a fixed default base URL is
        // used instead.
        if(StringUtils.isEmptyOrNullLiteral(url)){
            url = "https://alerts.example/web-alert-server";
        }

        return RequestURL.fromUrlParts(url, "/updateFirebaseToken");
    }

    @Override
    public String getTag() {
        return "FCMUpdateTokenRequest";
    }
}
