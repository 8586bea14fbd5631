/*
 * Source of injected UpdateTokenRequest objects; UpdateTokenComponent is the shown implementation.
 */
package app.fcm.updatetoken;

public interface UpdateTokenRequestProvider {
    UpdateTokenRequest createRequest();
}
