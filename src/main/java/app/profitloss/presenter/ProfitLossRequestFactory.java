/*
 * Asks ProfitLossModule for a request built from the given settings and throws
 * NullPointerException if it returns null, so the presenter always receives a request.
 */
package app.profitloss.presenter;

import app.profitloss.request.ProfitLossRequest;
import app.settings.PortalPropertyStore;

public final class ProfitLossRequestFactory {

  /**
   * Proxies {@link ProfitLossModule#createRequest(PortalPropertyStore)}.
   */
  public static ProfitLossRequest provideRequest(
      ProfitLossModule instance, PortalPropertyStore settings) {
    ProfitLossRequest request = instance.createRequest(settings);
    dagger.internal.Preconditions.checkNotNull(request, "Cannot return null from a non-@Nullable @Provides method");
    return request;
  }
}
