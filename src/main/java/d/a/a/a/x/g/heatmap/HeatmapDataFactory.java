/*
 * Fetches the heatmap request from HeatmapModule.provideData, throwing NullPointerException with
 * this message if it returns null.
 */
package d.a.a.a.x.g.heatmap;

import app.heatmap.HeatmapRequest;

public final class HeatmapDataFactory {
    public static HeatmapRequest provideData(HeatmapModule heatmapModule) {
        HeatmapRequest provideData = heatmapModule.provideData();
        dagger.internal.Preconditions.checkNotNull(provideData, "Cannot return null from a non-@Nullable @Provides method");
        return provideData;
    }
}
