/*
 * Wires a MyPagePresenter from two modules. The core SDK module supplies three shared services.
 * The page module supplies the lifecycle, the callback, the list options, the symbol-by-name
 * request and two view factories. The Builder must be given both modules before build(). The
 * constructor stores them, and initialize() creates the two factories once. Every presenter from
 * createPresenter() therefore shares those factory objects, while its other arguments are fetched
 * again on each call.
 */
package app.marketwatch;

import core.CoreSdkModule;
import core.ProvideQuoteService;
import core.ProvideLogger;
import core.ProvideWatchlistService;
import app.mypage.request.MarketSymbolListView;
import app.ralrira.graph.request.SymbolGraphView;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerMyPageComponent implements PresenterFactory {
  private final CoreSdkModule appModule;

  private final MyPagePresenterModule module;

  private Provider<MarketSymbolListView> requestProvider;

  private Provider<SymbolGraphView> symbolProvider;

  private DaggerMyPageComponent(CoreSdkModule appModuleParam,
      MyPagePresenterModule mypageModuleParam) {
    this.module = mypageModuleParam;
    this.appModule = appModuleParam;

    initialize(appModuleParam, mypageModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final CoreSdkModule appModuleParam,
      final MyPagePresenterModule mypageModuleParam) {
    // Both factories keep the module and ask it for a new view on every get(), so each market or
    // symbol slot gets its own view instance.
    this.symbolProvider = SymbolModelProvider.create(mypageModuleParam);
    this.requestProvider = MarketPresenterProvider.create(mypageModuleParam);
  }

  @Override
  public MyPagePresenter createPresenter() {
    // Arguments are matched by position. The logger, quote-service and watchlist-service values
    // fill the executor, property-store and symbol-store parameters. Each static provide call
    // throws if its module method returns null.
    return new MyPagePresenter(
    LifecycleProvider.provideLifecycle(module), 
    CallbackProvider.provideCallback(module), 
    ProcessorProvider.provideProcessor(module), 
    ProvideLogger.provideLogger(appModule),
     
    ProvideQuoteService.provideQuoteService(appModule),
     
    ProvideWatchlistService.provideWatchlistService(appModule),
     
    SignalRequestProvider.provideSignalRequest(module),
     
    symbolProvider, 
    requestProvider);
  }

  public static final class Builder {
    private CoreSdkModule appModule;

    private MyPagePresenterModule mypageModule;

    private Builder() {
    }

    public PresenterFactory build() {
      // Throws if either setter was never called; the setters reject null, so both modules are
      // non-null after this.
      Preconditions.checkBuilderRequirement(appModule, CoreSdkModule.class);
      Preconditions.checkBuilderRequirement(mypageModule, MyPagePresenterModule.class);
      return new DaggerMyPageComponent(appModule, mypageModule);
    }

    public Builder setAppModule(CoreSdkModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder setMypageModule(MyPagePresenterModule mypageModule) {
      this.mypageModule = Preconditions.checkNotNull(mypageModule);
      return this;
    }
  }
}
