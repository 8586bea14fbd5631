/*
 * Supplies the graph options from a SymbolGraphModule; createGraphOptions builds a new
 * SymbolGraphOptions on each call, and a null result throws NullPointerException instead of being
 * returned.
 */
package app.ralrira.graph;

import com.mirovel.android.core.modulesportal.ralrira.model.SymbolGraphOptions;

public final class SymbolGraphOptionsFactory {
    public static SymbolGraphOptions provideGraphOptions(SymbolGraphModule symbolGraphModule) {
        SymbolGraphOptions createGraphOptions = symbolGraphModule.createGraphOptions();
        dagger.internal.Preconditions.checkNotNull(createGraphOptions, "Cannot return null from a non-@Nullable @Provides method");
        return createGraphOptions;
    }
}
