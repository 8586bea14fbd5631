/*
 * Gets an UpdateTokenRequest from the given TokenRequestFactory. If the factory returned null, it
 * throws NullPointerException with Dagger's message.
 */
package app.alarm.view;

import app.fcm.updatetoken.UpdateTokenRequest;

public final class TokenRequestProvider {
    public static UpdateTokenRequest provide(TokenRequestFactory module) {
        UpdateTokenRequest updateTokenRequest = module.request();
        dagger.internal.Preconditions.checkNotNull(updateTokenRequest, "Cannot return null from a non-@Nullable @Provides method");
        return updateTokenRequest;
    }
}
