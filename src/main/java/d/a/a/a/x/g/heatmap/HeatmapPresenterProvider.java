/*
 * Supplies HeatmapPresenter instances; HeatmapComponent builds a new one per call.
 */
package d.a.a.a.x.g.heatmap;

public interface HeatmapPresenterProvider {
    HeatmapPresenter get();
}
