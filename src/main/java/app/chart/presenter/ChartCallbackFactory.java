package app.chart.presenter;

import dagger.internal.Preconditions;

import f.a.a;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChartCallbackFactory implements a {
  private final ChartPresenterModule module;

  public ChartCallbackFactory(ChartPresenterModule module) {
    this.module = module;
  }

  @Override
  public ChartCallback get() {
    return provideCallback(module);
  }

  public static ChartCallback provideCallback(ChartPresenterModule instance) {
    return Preconditions.checkNotNull(instance.getCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
