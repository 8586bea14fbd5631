/*
 * Supplies HeatmapRequest instances; HeatmapRequestFactory implements it.
 */
package app.heatmap;

public interface HeatmapRequestProvider {
  HeatmapRequest get();
}
