/*
 * Hands the callback held by a ChartPresenterModule to the component, failing with a
 * NullPointerException instead of returning null.
 */
package app.chart.presenter;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChartCallbackFactory implements Factory {
  private final ChartPresenterModule module;

  public ChartCallbackFactory(ChartPresenterModule module) {
    this.module = module;
  }

  @Override
  public ChartCallback get() {
    return provideCallback(module);
  }

  // Static so that ChartPresenterComponent can call it without creating a factory instance.
  public static ChartCallback provideCallback(ChartPresenterModule instance) {
    return Preconditions.checkNotNull(instance.getCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
