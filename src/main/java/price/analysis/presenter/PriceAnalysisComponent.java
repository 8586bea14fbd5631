/*
 * Assembles a PriceAnalysisPresenter from a PriceAnalysisModule and the core SDK module. get takes
 * the listener, request, symbol and parameters from the module through the small factory classes,
 * and the executor from the core module. Each call therefore yields a new presenter with a new
 * request. The builder requires both modules.
 */
package price.analysis.presenter;

import com.mirovel.android.core.modulesportal.priceanalysis.model.PriceAnalysisParams;

import core.CoreSdkModule;
import core.ProvideSessionManager;
import core.ProvideLogger;
import dagger.internal.Preconditions;

// Builds the presenter from the price analysis module and the core component.
public final class PriceAnalysisComponent implements Provider {
  private final PriceAnalysisModule priceAnalysisModule;
  private final CoreSdkModule coreComponent;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the parameters from the core module's app info and the module's delay, so the delay
   * becomes the request's period.
   */
  private PriceAnalysisParams priceAnalysisParams() {
    return AnalysisFactory.provideAnalysis(
        priceAnalysisModule, ProvideSessionManager.provideSessionManager(coreComponent), priceAnalysisModule.getDelay());
  }

  @Override
  public PriceAnalysisPresenter get() {
    return new PriceAnalysisPresenter(
        CallbackFactory.provideCallback(priceAnalysisModule),
        ProvideLogger.provideLogger(coreComponent),
        RequestFactory.provideRequest(priceAnalysisModule),
        priceAnalysisParams(),
        SymbolFactory.provideSymbol(priceAnalysisModule));
  }

  private PriceAnalysisComponent(CoreSdkModule coreComponent, PriceAnalysisModule priceAnalysisModule) {
    this.priceAnalysisModule = priceAnalysisModule;
    this.coreComponent = coreComponent;
  }

  public static final class Builder {
    private CoreSdkModule coreComponent;
    private PriceAnalysisModule module;

    /**
     * Each requirement check fails if its setter was never called; unlike RequestComponent, no
     * default module is created.
     */
    public Provider build() {
      Preconditions.checkBuilderRequirement(coreComponent, CoreSdkModule.class);
      Preconditions.checkBuilderRequirement(module, PriceAnalysisModule.class);
      return new PriceAnalysisComponent(coreComponent, module);
    }

    public Builder appComponent(CoreSdkModule component) {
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
