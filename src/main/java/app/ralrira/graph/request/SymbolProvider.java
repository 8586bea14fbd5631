/*
 * Reads the symbol from a SymbolHolder for RalriRaRequestComponent, and throws
 * NullPointerException with a message when the holder holds null.
 */
package app.ralrira.graph.request;

import com.mirovel.android.core.configuration.model.Symbol;

public final class SymbolProvider {
    public static Symbol provideSymbol(SymbolHolder symbolHolderModule) {
        Symbol result = symbolHolderModule.getSymbol();
        dagger.internal.Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
