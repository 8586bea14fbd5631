/*
 * Creates bare request instances; RequestComponent fills their injected fields afterwards.
 */
package app.sdk.inject.core.price.analysis.request;

public final class PriceAnalysisRequestFactory {

  public static PriceAnalysisRequestImpl provideInstance() {
    return new PriceAnalysisRequestImpl();
  }

}
