package app.ralrira.graph;

import com.mirovel.android.core.modulesportal.ralrira.model.SymbolGraphOptions;

import f.a.a;

public final class SymbolGraphOptionsFactory implements a {
    public static SymbolGraphOptions provideGraphOptions(SymbolGraphModule symbolGraphModule) {
        SymbolGraphOptions createGraphOptions = symbolGraphModule.createGraphOptions();
        dagger.internal.Preconditions.checkNotNull(createGraphOptions, "Cannot return null from a non-@Nullable @Provides method");
        return createGraphOptions;
    }
}
