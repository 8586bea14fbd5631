package d.a.a.a.x.f.status;

import com.mirovel.android.core.utilities.request.response.RequestResponse;

/**
 * Receives CheckStatusRequest events. onTimestamp gets the wall-clock millis at which a reply was
 * fully applied.
 */
public interface CheckStatusListener {
    void onStart();

    void onError(RequestResponse requestResponse);

    void onTimestamp(long j);
}
