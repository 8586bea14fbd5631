/*
 * Hands the module's new request to the presenter and throws a NullPointerException with the
 * message if the module returns null.
 */
package price.analysis.presenter;

import app.sdk.inject.core.price.analysis.request.PriceAnalysisRequest;

import dagger.internal.Preconditions;

public final class RequestFactory {

  public static PriceAnalysisRequest provideRequest(PriceAnalysisModule instance) {
    return Preconditions.checkNotNull(instance.getRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
