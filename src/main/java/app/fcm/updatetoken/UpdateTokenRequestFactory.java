/*
 * Creates a bare UpdateTokenRequest; UpdateTokenComponent.createRequest injects it afterwards.
 */
package app.fcm.updatetoken;

public final class UpdateTokenRequestFactory {
    public static UpdateTokenRequest create() {
        return new UpdateTokenRequest();
    }
}
