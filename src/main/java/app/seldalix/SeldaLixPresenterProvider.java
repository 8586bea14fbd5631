/*
 * Assembles SeldaLixPresenter instances from a SeldaLixModule and a CoreSdkModule. The Builder
 * requires both before build. Each get call asks the static provider classes of this package for a
 * lifecycle owner, depth and trade requests, a streamer and a parser, so the module's provide
 * methods run again for every presenter.
 */
package app.seldalix;

import com.mirovel.android.core.modulesportal.seldalix.model.SeldaLixRequestParser;

import core.CoreSdkModule;
import core.ProvideLogger;
import core.ProvideQuoteService;

import dagger.internal.Preconditions;

public final class SeldaLixPresenterProvider implements SeldaLixPresenterFactory {
  private final SeldaLixModule seldaLixModule;

  private final CoreSdkModule appComponent;

  private SeldaLixPresenterProvider(SeldaLixModule seldaLixModuleParam,
      CoreSdkModule appComponentParam) {
    this.seldaLixModule = seldaLixModuleParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The parser's PortalPropertyStore argument is whatever ProvideQuoteService.provideQuoteService
   * returns for appComponent.
   */
  private SeldaLixRequestParser createSeldaLixRequestParser() {
    return SeldaLixModelModule.provideDepthModel(seldaLixModule, ProvideQuoteService.provideQuoteService(appComponent));
  }

  @Override
  public SeldaLixPresenter get() {
    // Arguments follow the presenter constructor's order. The RequestExecutor slot is filled by
    // ProvideLogger.provideLogger, and both the parser's store and the final property-store slot
    // come from ProvideQuoteService.provideQuoteService.
    return new SeldaLixPresenter(seldaLixModule.getSymbol(), seldaLixModule.getCallback(), seldaLixModule.getDepthType(), SeldaLixLifecycleModule.provideLifecycleOwner(seldaLixModule), SeldaLixRequestModule.provideDepthRequest(seldaLixModule), SeldaLixTradeRequestModule.provideTradeRequest(seldaLixModule), ProvideLogger.provideLogger(appComponent), SeldaLixStreamerModule.provideStreamer(seldaLixModule), createSeldaLixRequestParser(), ProvideQuoteService.provideQuoteService(appComponent));
  }

  public static final class Builder {
    private SeldaLixModule seldaLixModule;

    private CoreSdkModule appComponent;

    private Builder() {
    }

    /**
     * Both fields must be set first; checkBuilderRequirement throws IllegalStateException naming
     * the missing class.
     */
    public SeldaLixPresenterFactory build() {
      Preconditions.checkBuilderRequirement(seldaLixModule, SeldaLixModule.class);
      Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
      return new SeldaLixPresenterProvider(seldaLixModule, appComponent);
    }

    public Builder setSeldaLixModule(SeldaLixModule seldaLixModule) {
      this.seldaLixModule = Preconditions.checkNotNull(seldaLixModule);
      return this;
    }

    public Builder setAppComponent(CoreSdkModule appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
