/*
 * Supplies the module's last-period request to StatementComponent and refuses a null one with a
 * NullPointerException before the presenter is built.
 */
package app.statement.presenter;

import app.financials.request.LastPeriodRequest;

public final class OptionsRequestProvider {
  public static LastPeriodRequest provideOptionsRequest(StatementModule instance) {
    LastPeriodRequest request = instance.provideOptionsRequest();
    dagger.internal.Preconditions.checkNotNull(request, "Cannot return null from a non-@Nullable @Provides method");
    return request;
  }
}
