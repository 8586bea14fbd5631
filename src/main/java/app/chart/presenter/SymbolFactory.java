/*
 * Supplies the Symbol stored in ChartPresenterModule to ChartPresenterComponent when it builds a
 * presenter.
 */
package app.chart.presenter;

import com.mirovel.android.core.configuration.model.Symbol;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SymbolFactory implements Factory {
  private final ChartPresenterModule module;

  public SymbolFactory(ChartPresenterModule module) {
    this.module = module;
  }

  @Override
  public Symbol get() {
    return provideSymbol(module);
  }

  // Throws a NullPointerException if ChartPresenter.create was called with a null symbol.
  public static Symbol provideSymbol(ChartPresenterModule instance) {
    return Preconditions.checkNotNull(instance.getSymbol(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
