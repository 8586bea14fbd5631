package price.analysis.presenter;

import com.mirovel.android.core.modulesportal.priceanalysis.model.PriceAnalysisParams;

import app.sdk.inject.core.CoreComponent;
import app.sdk.inject.core.ProvideAppInfo;
import app.sdk.inject.core.ProvideRequestExecutor;
import dagger.internal.Preconditions;

// Builds the presenter from the price analysis module and the core component.
public final class PriceAnalysisComponent implements Provider {
  private final PriceAnalysisModule priceAnalysisModule;
  private final CoreComponent coreComponent;

  public static Builder builder() {
    return new Builder();
  }

  private PriceAnalysisParams priceAnalysisParams() {
    return AnalysisFactory.provideAnalysis(
        priceAnalysisModule, ProvideAppInfo.provide(coreComponent), priceAnalysisModule.getDelay());
  }

  @Override
  public PriceAnalysisPresenter get() {
    return new PriceAnalysisPresenter(
        CallbackFactory.provideCallback(priceAnalysisModule),
        ProvideRequestExecutor.provide(coreComponent),
        RequestFactory.provideRequest(priceAnalysisModule),
        priceAnalysisParams(),
        SymbolFactory.provideSymbol(priceAnalysisModule));
  }

  private PriceAnalysisComponent(CoreComponent coreComponent, PriceAnalysisModule priceAnalysisModule) {
    this.priceAnalysisModule = priceAnalysisModule;
    this.coreComponent = coreComponent;
  }

  public static final class Builder {
    private CoreComponent coreComponent;
    private PriceAnalysisModule module;

    public Provider build() {
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(module, PriceAnalysisModule.class);
      return new PriceAnalysisComponent(coreComponent, module);
    }

    public Builder appComponent(CoreComponent component) {
      Preconditions.checkNotNull(component);
      this.coreComponent = component;
      return this;
    }

    public Builder module(PriceAnalysisModule module) {
      Preconditions.checkNotNull(module);
      this.module = module;
      return this;
    }

    private Builder() {
    }
  }
}
