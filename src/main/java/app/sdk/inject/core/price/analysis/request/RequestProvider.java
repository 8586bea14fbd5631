/*
 * Supplies injected PriceAnalysisRequestImpl instances; RequestComponent implements it.
 */
package app.sdk.inject.core.price.analysis.request;

public interface RequestProvider {
  PriceAnalysisRequestImpl get();
}
