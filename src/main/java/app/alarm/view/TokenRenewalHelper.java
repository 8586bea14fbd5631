/*
 * Sends the device's push token to the server only when it has changed. renewToken always stores
 * the token first. It then either runs the injected UpdateTokenRequest or, when the token fails
 * isNotEmpty or matches the last registered one, finishes at once. In both cases the optional
 * listener gets onComplete, either through the request's callback or directly.
 */
package app.alarm.view;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.utilities.request.RequestExecutor;
import com.mirovel.android.core.utilities.request.response.RequestResponse;

import app.fcm.updatetoken.UpdateTokenCallback;
import app.fcm.updatetoken.UpdateTokenRequest;
import app.settings.AppCache;

import core.CoreSdk;

import d.a.a.a.y.text.StringUtils;

public class TokenRenewalHelper extends AsyncBase {

    protected TokenRenewalListener listener;
    protected UpdateTokenRequest tokenRequest;
    /**
     * Field initializers run before the constructor body, so this callback already exists when the
     * constructor registers it on the request. UpdateTokenRequest fires it on both success and
     * error.
     */
    private UpdateTokenCallback callback = new UpdateTokenCallback() {
        @Override
        public void onComplete(RequestResponse requestResponse) {
            if(listener!=null)
                listener.onComplete();
        }
    };

    protected AppCache configManager;
    protected RequestExecutor requestHandler;

    protected TokenRenewalHelper(AppCache configManager,
                                 RequestExecutor requestHandler,
                                 UpdateTokenRequest tokenRequest) {
        this.configManager = configManager;
        this.requestHandler = requestHandler;
        this.tokenRequest = tokenRequest;
        tokenRequest.setCallback(this.callback);
    }

    public static TokenRenewalHelper create() {
        TokenRenewalHelperFactory.TokenRenewalHelperFactoryBuilder builder = TokenRenewalHelperFactory.builder();
        builder.appComponent(CoreSdk.getModule());
        builder.helperModule(new TokenRequestFactory());
        return builder.build().get();
    }

    public void renewToken (String fcmToken){
        configManager.saveFcmToken(fcmToken);
        // Example: with "t1" as the last registered token, a new token "t1" skips the request and
        // a new token "t2" sends it. On success, UpdateTokenRequest saves its endpoint's current
        // token as the last registered one.
        if(StringUtils.isNotEmpty(fcmToken) && !fcmToken.equals(configManager.getFcmLastServerRegisterToken())) {
            requestHandler.executeSingleRequest(tokenRequest);
        }else{
            AppLogger.info("NotificationHelper", "Token is not renewed or empty");
            if(listener!=null)
                listener.onComplete();
        }
    }

    public void refreshToken(String fcmToken){
        renewToken(fcmToken);
    }

    public void setListener(TokenRenewalListener listener) {
        this.listener = listener;
    }

    public interface TokenRenewalHelperProvider {
        TokenRenewalHelper get();
    }
}
