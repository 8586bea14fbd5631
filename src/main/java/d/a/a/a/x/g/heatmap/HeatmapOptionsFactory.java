package d.a.a.a.x.g.heatmap;

import com.mirovel.android.core.modulesportal.heatmap.model.HeatmapOptions;

public final class HeatmapOptionsFactory implements f.a.a {
    public static HeatmapOptions provideOptions(HeatmapModule heatmapModule) {
        HeatmapOptions provideOptions = heatmapModule.provideOptions();
        e.a.a.c(provideOptions, "Cannot return null from a non-@Nullable @Provides method");
        return provideOptions;
    }
}
