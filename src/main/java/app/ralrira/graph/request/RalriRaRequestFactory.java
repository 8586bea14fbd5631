package app.ralrira.graph.request;

import com.mirovel.android.core.configuration.model.Symbol;

import app.settings.PortalPropertyStore;
import app.symbols.SymbolSelector;

import f.a.a;

public final class RalriRaRequestFactory implements a {
    public static RalriRaRequest createRequest(Symbol symbol, PortalPropertyStore portalDataHolder, SymbolSelector symbolStore) {
        return new RalriRaRequest(symbol, portalDataHolder, symbolStore);
    }
}
