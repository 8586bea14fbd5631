/*
 * Constructs a RalriRaRequest from a symbol, a property store and a selector;
 * RalriRaRequestComponent sets the fields inherited from BaseController afterwards.
 */
package app.ralrira.graph.request;

import com.mirovel.android.core.configuration.model.Symbol;

import app.settings.PortalPropertyStore;
import app.symbols.SymbolSelector;

public final class RalriRaRequestFactory {
    public static RalriRaRequest createRequest(Symbol symbol, PortalPropertyStore portalDataHolder, SymbolSelector symbolStore) {
        return new RalriRaRequest(symbol, portalDataHolder, symbolStore);
    }
}
