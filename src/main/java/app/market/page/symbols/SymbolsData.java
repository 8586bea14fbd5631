/*
 * Holds the callback and default key passed into SymbolsComponent; an empty key later resolves to
 * the app title.
 */
package app.market.page.symbols;

public class SymbolsData {
  private SymbolsCallback callback;

  private String key;

  public SymbolsData(SymbolsCallback callback, String defaultKey) {
    this.callback = callback;
    this.key = defaultKey;
  }

  public String getKey() {
    return key;
  }

  public SymbolsCallback getCallback() {
    return callback;
  }
}
