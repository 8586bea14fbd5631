/*
 * Dagger component that assembles a SymbolGraphPresenter from a SymbolGraphModule and a
 * CoreSdkModule. get() builds the detail presenter and the graph presenter, each through a module
 * proxy that rejects null, and passes them to the new presenter together with core services.
 * Nothing is cached: every get() call, and every private getter it uses, calls the module again
 * and creates new objects. The builder must be given both modules before build().
 */
package app.ralrira.graph;

import com.mirovel.android.core.configuration.model.Symbol;

import app.ralrira.graph.request.RalriRaRequestTarget;

import core.CoreSdkModule;
import core.ProvideAlertService;
import core.ProvideLogger;
import core.ProvideMainHandler;
import core.ProvideQuoteService;
import core.ProvideWatchlistService;

public final class RalriRaComponent implements SymbolGraphPresenterProvider {
    private final SymbolGraphModule module;

    private final CoreSdkModule appComponent;

    private RalriRaComponent(SymbolGraphModule module, CoreSdkModule appComponent) {

        this.module = module;
        this.appComponent = appComponent;
    }

    public static RalriRaComponentBuilder builder() {
        return new RalriRaComponentBuilder();
    }

    /**
     * Within one get() this runs once for each consumer: the screen presenter, the two
     * sub-presenters and the request target. The module's resolveSymbol therefore runs four times,
     * and whether those calls return the same object is up to the module.
     */
    private Symbol getSymbol() {
        return SymbolModule.proxyResolveSymbol(module, ProvideWatchlistService.provideWatchlistService(appComponent));
    }

    private GraphPresenter getGraphPresenter() {
        // The arguments are matched by position to createGraphOptionsRequest(symbol, view,
        // requestManager, graphLoader, options, handler), so reordering this list changes which
        // object fills which role.
        return GraphPresenterModule.proxyCreateGraphOptionsRequest(
                module,

                getSymbol(),
                module.getOptionsListener(),
                ProvideLogger.provideLogger(appComponent),
                SymbolGraphViewProviderFactory.provideGraphView(module),
                SymbolGraphOptionsFactory.provideGraphOptions(module),
                ProvideMainHandler.provideMainHandler(appComponent));
    }

    private RalriRaPresenter getDetailPresenter() {
        // These arguments are likewise matched by position to createRalriRaRequest's lifecycle
        // owner, symbol, view, executor, request target, value pair and handler.
        return RalriRaPresenterModule.proxyCreateRalriRaRequest(
                module,
                SymbolGraphLifecycleFactory.provideLifecycle(module),
                getSymbol(),
                module.getDetailListener(),
                ProvideLogger.provideLogger(appComponent),
                getSubscriber(),
                SymbolGraphDetailFactory.provideDetailModel(module),
                ProvideMainHandler.provideMainHandler(appComponent));
    }

    private RalriRaRequestTarget getSubscriber() {
        return SymbolGraphRequestFactory.provideDetailRequest(module, getSymbol());
    }

    @Override
    public SymbolGraphPresenter get() {
        return new SymbolGraphPresenter(
                getSymbol(),
                RalriRaModule.proxyCreateDetailModelHolder(module),
                SymbolGraphScreenFactory.provideScreen(module),
                ProvideAlertService.provideAlertService(appComponent),
                ProvideQuoteService.provideQuoteService(appComponent),
                getDetailPresenter(),
                getGraphPresenter());
    }

    public static final class RalriRaComponentBuilder {
        private SymbolGraphModule module;

        private CoreSdkModule appComponent;

        private RalriRaComponentBuilder() {
        }

        public SymbolGraphPresenterProvider build() {
            // If either module is missing, build() throws IllegalStateException; appComponent is
            // checked first.
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
            dagger.internal.Preconditions.checkBuilderRequirement(module, SymbolGraphModule.class);
            return new RalriRaComponent(module, appComponent);
        }

        public RalriRaComponentBuilder module(SymbolGraphModule module) {
            dagger.internal.Preconditions.checkNotNull(module);
            this.module = module;
            return this;
        }

        public RalriRaComponentBuilder appComponent(CoreSdkModule appComponent) {
            dagger.internal.Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }
    }
}
