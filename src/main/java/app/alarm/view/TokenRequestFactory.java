/*
 * Supplies a new, injected UpdateTokenRequest through UpdateTokenRequest.create().
 */
package app.alarm.view;

import app.fcm.updatetoken.UpdateTokenRequest;

public class TokenRequestFactory {
    public UpdateTokenRequest request(){
        return UpdateTokenRequest.create();
    }
}
