/*
 * Lets code outside this package call SymbolListRequest's protected constructor.
 */
package app.request.settings;

import app.settings.SymbolStore;

public final class SymbolListRequestFactory {
    public static SymbolListRequest create(SymbolStore symbolStore) {
        return new SymbolListRequest(symbolStore);
    }
}
