/*
 * Receives a settings request's outcome: a failure signal or error response.
 */
package app.request.settings;

import com.mirovel.android.core.utilities.request.response.RequestResponse;

public interface SettingsCallback {

    void onFailure();

    void onError(RequestResponse response);
}
