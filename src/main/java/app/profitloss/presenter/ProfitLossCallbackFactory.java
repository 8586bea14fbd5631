package app.profitloss.presenter;

import f.a.a;

public final class ProfitLossCallbackFactory implements a {

  /** Proxies {@link ProfitLossModule#getCallback()}. */
  public static ProfitLossCallback provideCallback(ProfitLossModule instance) {
    ProfitLossCallback callback = instance.getCallback();
    dagger.internal.Preconditions.checkNotNull(callback, "Cannot return null from a non-@Nullable @Provides method");
    return callback;
  }
}
