/*
 * Constructs a bare HeatmapRequest around the given SymbolStore, with no dependencies injected.
 */
package app.heatmap;

import app.settings.SymbolStore;

public final class HeatmapRequestCreator {
  public static HeatmapRequest create(SymbolStore component) {
    return new HeatmapRequest(component);
  }
}
