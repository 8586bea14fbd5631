/*
 * Supplies the module's symbol, so calling create with a null symbol throws a NullPointerException
 * here rather than reaching isValid.
 */
package price.analysis.presenter;

import com.mirovel.android.core.configuration.model.Symbol;

import dagger.internal.Preconditions;

public final class SymbolFactory {

  public static Symbol provideSymbol(PriceAnalysisModule instance) {
    return Preconditions.checkNotNull(instance.getSymbol(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
