/*
 * Adapts the page module's provideSymbolModel() to a javax.inject.Provider. get() delegates to the
 * static method, which obtains a new symbol graph view from the module on each call and throws
 * rather than return null.
 */
package app.marketwatch;

import app.ralrira.graph.request.SymbolGraphView;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SymbolModelProvider implements Provider<SymbolGraphView> {
  private final MyPagePresenterModule module;

  public SymbolModelProvider(MyPagePresenterModule module) {
    this.module = module;
  }

  public static SymbolModelProvider create(MyPagePresenterModule module) {
    return new SymbolModelProvider(module);
  }

  public static SymbolGraphView provideSymbolModel(MyPagePresenterModule module) {
    SymbolGraphView provided = module.provideSymbolModel();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  @Override
  public SymbolGraphView get() {
    return provideSymbolModel(module);
  }
}
