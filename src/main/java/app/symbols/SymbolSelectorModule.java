package app.symbols;

import app.settings.PortalPropertyStore;
import app.settings.AppCache;

import f.a.a;

public final class SymbolSelectorModule implements a {

    public static SymbolSelector provideSymbolSelector (PortalPropertyStore settings, AppCache marketData) {
        return new SymbolSelector(settings, marketData);
    }
}
