package app.alarm.view;

import app.fcm.updatetoken.UpdateTokenRequest;

import f.a.a;

public final class TokenRequestProvider implements a {
    public static UpdateTokenRequest provide(TokenRequestFactory module) {
        UpdateTokenRequest updateTokenRequest = module.request();
        dagger.internal.Preconditions.checkNotNull(updateTokenRequest, "Cannot return null from a non-@Nullable @Provides method");
        return updateTokenRequest;
    }
}
