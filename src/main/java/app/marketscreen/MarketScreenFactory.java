/*
 * Assembles a MarketScreen from a CoreSdkModule and MarketScreenDependencies. The builder collects
 * both, and build checks that both were set. get gathers each constructor argument in two ways:
 * the module classes null-check what the dependencies return, and the component's service
 * providers supply the rest. Each get call builds a new MarketScreen and runs the model and config
 * providers again.
 */
package app.marketscreen;

import static app.marketscreen.ChartModelModule.provideModel;
import static app.marketscreen.LifecycleOwnerModule.provideLifecycleOwner;
import static app.marketscreen.MarketConfigModule.provideConfig;
import static app.marketscreen.MarketDataModule.provideMarketSource;
import static app.marketscreen.MarketModule.provideMarket;
import static core.ProvideAlertService.provideAlertService;
import static core.ProvideLogger.provideLogger;
import static core.ProvideQuoteService.provideQuoteService;

import com.mirovel.android.core.configuration.model.AppMessage;

import app.request.settings.DefinitionMapTask;
import core.CoreSdkModule;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarketScreenFactory implements MarketScreenProvider {
  private final MarketScreenDependencies dependencies;

  private final CoreSdkModule component;

  private MarketScreenFactory(MarketScreenDependencies dependencies, CoreSdkModule component) {
    this.dependencies = dependencies;
    this.component = component;
  }

  public static MarketScreenFactoryBuilder builder() {
    return new MarketScreenFactoryBuilder();
  }

  private DefinitionMapTask createModel() {
    // The model gets provideAlertService's AppCache and provideQuoteService's PortalPropertyStore,
    // in provideModel's parameter order.
    return provideModel(dependencies, provideAlertService(component), provideQuoteService(component));
  }

  private AppMessage createConfig() {
    return provideConfig(dependencies, provideQuoteService(component));
  }

  @Override
  public MarketScreen get() {
    // The arguments follow MarketScreen's constructor order and are evaluated left to right, so a
    // null market fails in provideMarket before anything else is fetched. The store comes from
    // provideQuoteService, the cache from provideAlertService and the executor from provideLogger.
    return new MarketScreen(provideMarket(dependencies), provideLifecycleOwner(dependencies), provideQuoteService(component), provideAlertService(component), provideLogger(component), provideMarketSource(dependencies), dependencies.getCallback(), createModel(), createConfig(), dependencies.getLimit());
  }

  public static final class MarketScreenFactoryBuilder {
    private MarketScreenDependencies dependencies;

    private CoreSdkModule component;

    private MarketScreenFactoryBuilder() {
    }

    public MarketScreenFactoryBuilder setComponent(CoreSdkModule component) {
      // The setters reject null at once, and build reports any setter that was never called.
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public MarketScreenFactoryBuilder setDependencies(MarketScreenDependencies dependencies) {
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    public MarketScreenProvider build() {
      Preconditions.checkBuilderRequirement(dependencies, MarketScreenDependencies.class);
      Preconditions.checkBuilderRequirement(component, CoreSdkModule.class);
      return new MarketScreenFactory(dependencies, component);
    }
  }
}
