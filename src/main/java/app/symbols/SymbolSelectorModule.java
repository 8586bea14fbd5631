/*
 * Constructs a SymbolSelector from the given settings and cache, using its protected,
 * package-visible constructor.
 */
package app.symbols;

import app.settings.PortalPropertyStore;
import app.settings.AppCache;

public final class SymbolSelectorModule {

    public static SymbolSelector provideSymbolSelector (PortalPropertyStore settings, AppCache marketData) {
        return new SymbolSelector(settings, marketData);
    }
}
