/*
 * Receives whether loading the symbol list completed or failed.
 */
package app.request.settings;

import com.mirovel.android.core.utilities.request.response.RequestResponse;

public interface SymbolListCallback {

    void onComplete();

    void onError(RequestResponse response);
}
