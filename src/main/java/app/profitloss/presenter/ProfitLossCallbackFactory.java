/*
 * Reads the module's callback and throws NullPointerException if it is null, so a
 * ProfitLossPresenter is never built without a listener.
 */
package app.profitloss.presenter;

public final class ProfitLossCallbackFactory {

  /** Proxies {@link ProfitLossModule#getCallback()}. */
  public static ProfitLossCallback provideCallback(ProfitLossModule instance) {
    ProfitLossCallback callback = instance.getCallback();
    dagger.internal.Preconditions.checkNotNull(callback, "Cannot return null from a non-@Nullable @Provides method");
    return callback;
  }
}
