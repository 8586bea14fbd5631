package app.ralrira.graph.request;

import com.mirovel.android.core.configuration.model.Symbol;

import f.a.a;

public final class SymbolProvider implements a {
    public static Symbol provideSymbol(SymbolHolder symbolHolderModule) {
        Symbol result = symbolHolderModule.getSymbol();
        dagger.internal.Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
