/*
 * Keeps the heatmap view it was constructed with. It produces options and request objects through
 * HeatmapOptions.create and HeatmapRequest.create, which the factory classes read and null-check.
 */
package d.a.a.a.x.g.heatmap;

import app.heatmap.HeatmapRequest;

import com.mirovel.android.core.modulesportal.heatmap.model.HeatmapOptions;

public class HeatmapModule {
    private HeatmapView view;

    public HeatmapModule(HeatmapView heatmapView) {
        this.view = heatmapView;
    }

    public HeatmapView getView() {
        return this.view;
    }

    public HeatmapOptions provideOptions() {
        return HeatmapOptions.create();
    }

    public HeatmapRequest provideData() {
        return HeatmapRequest.create();
    }
}
