/*
 * Static provider that returns the module's TradesRequest, with a null check that throws before a
 * null request can reach SeldaLixPresenter's constructor.
 */
package app.seldalix;

import seldalix.request.TradesRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SeldaLixTradeRequestModule {
  public static TradesRequest provideTradeRequest(SeldaLixModule instance) {
    TradesRequest provideTradeRequest = instance.provideTradeRequest();
    Preconditions.checkNotNull(provideTradeRequest, "Cannot return null from a non-@Nullable @Provides method");
    return provideTradeRequest;
  }
}
