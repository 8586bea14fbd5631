package app.labels;

import com.mirovel.android.core.utilities.request.RequestResult;

/**
 * Receives either the downloaded or the stored LabelStore, or the failure result.
 */
public interface LabelRequestCallback {
    void onLabels(LabelStore labelStore);

    void onFailure(RequestResult requestResult);
}
