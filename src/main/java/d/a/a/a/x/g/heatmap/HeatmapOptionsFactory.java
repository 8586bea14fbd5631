/*
 * Fetches heatmap options from HeatmapModule.provideOptions. If the module returns null, Dagger's
 * checkNotNull throws NullPointerException with this message.
 */
package d.a.a.a.x.g.heatmap;

import com.mirovel.android.core.modulesportal.heatmap.model.HeatmapOptions;

public final class HeatmapOptionsFactory {
    public static HeatmapOptions provideOptions(HeatmapModule heatmapModule) {
        HeatmapOptions provideOptions = heatmapModule.provideOptions();
        dagger.internal.Preconditions.checkNotNull(provideOptions, "Cannot return null from a non-@Nullable @Provides method");
        return provideOptions;
    }
}
