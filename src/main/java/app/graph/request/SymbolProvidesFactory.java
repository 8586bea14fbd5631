/*
 * Extracts the symbol from a SymbolModule for the component, throwing NullPointerException with a
 * message when the module holds null.
 */
package app.graph.request;

import com.mirovel.android.core.configuration.model.Symbol;

import dagger.internal.Preconditions;

public final class SymbolProvidesFactory {
    public static Symbol provideSymbol(SymbolModule instance) {
        return Preconditions.checkNotNull(instance.getSymbol(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
