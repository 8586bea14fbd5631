package app.profitloss.presenter;

import app.profitloss.request.ProfitLossRequest;
import core.CoreModule;
import core.ProvideLogger;
import core.ProvideQuoteService;
import core.ProvideWatchlistService;

import e.a.a;

public final class ProfitLossPresenterFactory implements PresenterProvider {
  private final ProfitLossModule module;

  private final CoreModule appComponent;

  private ProfitLossPresenterFactory(CoreModule appComponent, ProfitLossModule module) {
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

    private CoreModule appComponent;

    private Builder() {}

    public PresenterProvider build() {
      a.a(appComponent, CoreModule.class);
      a.a(module, ProfitLossModule.class);
      return new ProfitLossPresenterFactory(appComponent, module);
    }

    public Builder module(ProfitLossModule module) {
      a.b(module);
      this.module = module;
      return this;
    }

    public Builder appComponent(CoreModule appComponent) {
      a.b(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }
}
