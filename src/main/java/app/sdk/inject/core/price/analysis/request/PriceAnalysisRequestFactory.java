package app.sdk.inject.core.price.analysis.request;

import f.a.a;

public final class PriceAnalysisRequestFactory implements a {

  public static PriceAnalysisRequestImpl provideInstance() {
    return new PriceAnalysisRequestImpl();
  }

}
