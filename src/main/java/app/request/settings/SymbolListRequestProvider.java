/*
 * Supplies the SymbolListRequest that SymbolListRequest.create returns from get.
 */
package app.request.settings;

public interface SymbolListRequestProvider {
    SymbolListRequest get();
}
