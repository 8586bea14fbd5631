/*
 * Creates a bare request with the given delay; SymbolChangeRequestInjector fills its dependencies
 * afterwards.
 */
package app.profitloss.request;

public final class SymbolChangePercentageRequestFactory {

  public static SymbolChangePercentageRequest create(int delay) {
    return new SymbolChangePercentageRequest(delay);
  }
}
