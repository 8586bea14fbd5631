/*
 * Declares the three outcomes a heatmap request reports: cancellation, failure with result
 * details, or a parsed HeatmapNode tree.
 */
package app.heatmap;

import com.mirovel.android.core.modulesportal.heatmap.model.HeatmapNode;
import com.mirovel.android.core.utilities.request.RequestResult;

public interface HeatmapCallback {
    void onCancel();

    void onFailure(RequestResult requestResult, int statusCode, String message, String requestId);

    void onSuccess(HeatmapNode heatmapNode);
}
