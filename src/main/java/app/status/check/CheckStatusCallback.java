/*
 * Receives CheckStatusPresenter results: onError with the request result, and onComplete after a
 * timestamp.
 */
package app.status.check;

import com.mirovel.android.core.utilities.request.RequestResult;

public interface CheckStatusCallback {

    void onError(RequestResult ex);

    void onComplete();
}
