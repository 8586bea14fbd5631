/*
 * Supplies the ChartRequest for a new presenter from ChartPresenterModule.getChartModel, which
 * calls ChartRequest.create() on each use.
 */
package app.chart.presenter;

import com.mirovel.android.core.modulesportal.chart.model.ChartRequest;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChartModelFactory implements Factory {
  private final ChartPresenterModule module;

  public ChartModelFactory(ChartPresenterModule module) {
    this.module = module;
  }

  @Override
  public ChartRequest get() {
    return provideChartModel(module);
  }

  // Throws a NullPointerException with the message below if the module returns null;
  // ChartPresenterComponent calls this once per presenter.
  public static ChartRequest provideChartModel(ChartPresenterModule instance) {
    return Preconditions.checkNotNull(instance.getChartModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
