package price.analysis.presenter;

import app.sdk.inject.core.price.analysis.request.PriceAnalysisRequest;

import dagger.internal.Preconditions;
import f.a.a;

public final class RequestFactory implements a {

  public static PriceAnalysisRequest provideRequest(PriceAnalysisModule instance) {
    return Preconditions.checkNotNull(instance.getRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
