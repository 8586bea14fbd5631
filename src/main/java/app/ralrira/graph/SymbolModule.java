/*
 * Wraps the module's resolveSymbol so that the symbol taken from the SymbolStore is never null; a
 * null result throws NullPointerException.
 */
package app.ralrira.graph;

import com.mirovel.android.core.configuration.model.Symbol;

import app.settings.SymbolStore;

public final class SymbolModule {

    /**
     * Calls {@link SymbolGraphModule#resolveSymbol(SymbolStore)} and rejects a null result.
     */
    public static Symbol proxyResolveSymbol(SymbolGraphModule instance, SymbolStore store) {
        Symbol symbol = instance.resolveSymbol(store);
        dagger.internal.Preconditions.checkNotNull(symbol, "Cannot return null from a non-@Nullable @Provides method");
        return symbol;
    }
}
