/*
 * Called by UpdateTokenRequest after the server call ends, on success and on error alike.
 */
package app.fcm.updatetoken;

import com.mirovel.android.core.utilities.request.response.RequestResponse;

public interface UpdateTokenCallback {
    void onComplete(RequestResponse requestResponse);
}
