/*
 * Returns a SymbolChangePercentageRequest whose dependencies are already filled in.
 */
package app.profitloss.request;

public interface SymbolChangeRequestSupplier {
  SymbolChangePercentageRequest get();
}
