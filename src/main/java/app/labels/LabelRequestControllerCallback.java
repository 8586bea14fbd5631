/*
 * Signals that labels finished loading or failed with a RequestResult.
 */
package app.labels;

import com.mirovel.android.core.utilities.request.RequestResult;

public interface LabelRequestControllerCallback {
    void onError(RequestResult errorReason);

    void onLoaded();
}
