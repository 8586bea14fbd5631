/*
 * Builds a ProfitLossPresenter from a core SDK module and a ProfitLossModule. The Builder requires
 * both before build. get then takes the symbol store, executor and settings from the SDK module,
 * and the multiplier, callback, request and delay flag from ProfitLossModule. Every get call
 * creates a new presenter and a new request.
 */
package app.profitloss.presenter;

import app.profitloss.request.ProfitLossRequest;
import core.CoreSdkModule;
import core.ProvideLogger;
import core.ProvideQuoteService;
import core.ProvideWatchlistService;

import dagger.internal.Preconditions;

public final class ProfitLossPresenterFactory implements PresenterProvider {
  private final ProfitLossModule module;

  private final CoreSdkModule appComponent;

  private ProfitLossPresenterFactory(CoreSdkModule appComponent, ProfitLossModule module) {
    this.appComponent = appComponent;
    this.module = module;
  }

  public static Builder builder() {
    return new Builder();
  }

  private boolean hasDelay() {
    return module.hasDelay(ProvideQuoteService.provideQuoteService(appComponent));
  }

  private ProfitLossRequest createRequest() {
    return ProfitLossRequestFactory.provideRequest(module, ProvideQuoteService.provideQuoteService(appComponent));
  }

  /**
   * Arguments are evaluated left to right, so the request is created before hasDelay reads the
   * delay a second time; both reads use the same settings source.
   */
  @Override
  public ProfitLossPresenter get() {
    return new ProfitLossPresenter(
        ProvideWatchlistService.provideWatchlistService(appComponent),
        module.getMultiplier(),
        ProfitLossCallbackFactory.provideCallback(module),
        ProvideLogger.provideLogger(appComponent),
        createRequest(),
        hasDelay());
  }

  public static final class Builder {
    private ProfitLossModule module;

    private CoreSdkModule appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if appComponent or module was never set.
     */
    public PresenterProvider build() {
      Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
      Preconditions.checkBuilderRequirement(module, ProfitLossModule.class);
      return new ProfitLossPresenterFactory(appComponent, module);
    }

    /**
     * Rejects null at once with a NullPointerException; calling this again replaces the earlier
     * module.
     */
    public Builder module(ProfitLossModule module) {
      Preconditions.checkNotNull(module);
      this.module = module;
      return this;
    }

    public Builder appComponent(CoreSdkModule appComponent) {
      Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }
}
