/*
 * Supplies the SymbolGraphIndicatorRequestImpl for a presenter, created by the module for its
 * stored symbol.
 */
package app.chart.presenter;

import app.graph.request.SymbolGraphIndicatorRequestImpl;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataSourceFactory implements Factory {
  private final ChartPresenterModule module;

  public DataSourceFactory(ChartPresenterModule module) {
    this.module = module;
  }

  @Override
  public SymbolGraphIndicatorRequestImpl get() {
    return provideDataSource(module);
  }

  // Throws a NullPointerException if the module returns null; called once per
  // ChartPresenterComponent.get().
  public static SymbolGraphIndicatorRequestImpl provideDataSource(ChartPresenterModule instance) {
    return Preconditions.checkNotNull(instance.getDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
