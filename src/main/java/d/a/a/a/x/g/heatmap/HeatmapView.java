/*
 * Screen contract that HeatmapPresenter drives: cancellation, colour list, request error and
 * heatmap root node, each posted through runOnExecutor.
 */
package d.a.a.a.x.g.heatmap;

import com.mirovel.android.core.modulesportal.heatmap.model.HeatmapNode;
import com.mirovel.android.core.utilities.request.RequestResult;

import java.util.List;

public interface HeatmapView {
    void showCancelled();

    void showColors(List<Integer> list);

    void showError(RequestResult requestResult);

    void showHeatmap(HeatmapNode heatmapNode);
}
