/*
 * Gets a signal list request from the page module for the presenter, throwing a
 * NullPointerException if the module returned null.
 */
package app.market.page.di;

import app.signals.request.SignalListRequest;

public final class SignalModule {
  public static SignalListRequest provideSignalRepository(PageModule instance) {
    SignalListRequest signalRepository = instance.createSignalRepository();
    dagger.internal.Preconditions.checkNotNull(signalRepository, "Cannot return null from a non-@Nullable @Provides method");
    return signalRepository;
  }
}
