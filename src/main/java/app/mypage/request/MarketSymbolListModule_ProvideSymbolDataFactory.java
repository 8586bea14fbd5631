/*
 * Hands out the module's symbol store, with Dagger's checkNotNull turning a null result into a
 * NullPointerException instead of passing it on.
 */
package app.mypage.request;

import com.mirovel.android.core.modulesportal.marketandmypage.model.MarketSymbolList;

public final class MarketSymbolListModule_ProvideSymbolDataFactory {
    public static MarketSymbolList provideSymbolData(MarketSymbolListModule instance) {
        return dagger.internal.Preconditions.checkNotNull(instance.getSymbolDataStore(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
