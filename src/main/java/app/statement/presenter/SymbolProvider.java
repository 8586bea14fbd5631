/*
 * Passes the module's symbol to StatementComponent; a module built with a null symbol fails here
 * with a NullPointerException.
 */
package app.statement.presenter;

import com.mirovel.android.core.configuration.model.Symbol;

public final class SymbolProvider {
  public static Symbol provideSymbol(StatementModule instance) {
    Symbol symbol = instance.provideSymbol();
    dagger.internal.Preconditions.checkNotNull(symbol, "Cannot return null from a non-@Nullable @Provides method");
    return symbol;
  }
}
