package app.ralrira.graph;

import com.mirovel.android.core.configuration.model.Symbol;

import app.ralrira.graph.request.RalriRaRequestTarget;

import core.AppComponent;
import core.ProvideAlertService;
import core.ProvideLogger;
import core.ProvideMainHandler;
import core.ProvideQuoteService;
import core.ProvideWatchlistService;

public final class RalriRaComponent implements SymbolGraphPresenterProvider {
    private final SymbolGraphModule module;

    private final AppComponent appComponent;

    private RalriRaComponent(SymbolGraphModule module, AppComponent appComponent) {

        this.module = module;
        this.appComponent = appComponent;
    }

    public static RalriRaComponentBuilder builder() {
        return new RalriRaComponentBuilder();
    }

    private Symbol getSymbol() {
        return SymbolModule.proxyResolveSymbol(module, ProvideWatchlistService.provideWatchlistService(appComponent));
    }

    private GraphPresenter getGraphPresenter() {
        return GraphPresenterModule.proxyCreateGraphOptionsRequest(
                module,

                getSymbol(),
                module.getOptionsListener(),
                ProvideLogger.proxyProvideLogger(appComponent),
                SymbolGraphViewProviderFactory.proxyProvideGraphView(module),
                SymbolGraphOptionsFactory.proxyProvideGraphOptions(module),
                ProvideMainHandler.proxyProvideMainHandler(appComponent));
    }

    private RalriRaPresenter getDetailPresenter() {
        return RalriRaPresenterModule.proxyCreateRalriRaRequest(
                module,
                SymbolGraphLifecycleFactory.proxyProvideLifecycle(module),
                getSymbol(),
                module.getDetailListener(),
                ProvideLogger.proxyProvideLogger(appComponent),
                getSubscriber(),
                SymbolGraphDetailFactory.proxyProvideDetailModel(module),
                ProvideMainHandler.proxyProvideMainHandler(appComponent));
    }

    private RalriRaRequestTarget getSubscriber() {
        return SymbolGraphRequestFactory.proxyProvideDetailRequest(module, getSymbol());
    }

    @Override
    public SymbolGraphPresenter get() {
        return new SymbolGraphPresenter(
                getSymbol(),
                RalriRaModule.proxyCreateDetailModelHolder(module),
                SymbolGraphScreenFactory.proxyProvideScreen(module),
                ProvideAlertService.provideAlertService(appComponent),
                ProvideQuoteService.provideQuoteService(appComponent),
                getDetailPresenter(),
                getGraphPresenter());
    }

    public static final class RalriRaComponentBuilder {
        private SymbolGraphModule module;

        private AppComponent appComponent;

        private RalriRaComponentBuilder() {
        }

        public SymbolGraphPresenterProvider build() {
            e.a.a.a(appComponent, AppComponent.class);
            e.a.a.a(module, SymbolGraphModule.class);
            return new RalriRaComponent(module, appComponent);
        }

        public RalriRaComponentBuilder module(SymbolGraphModule module) {
            e.a.a.b(module);
            this.module = module;
            return this;
        }

        public RalriRaComponentBuilder appComponent(AppComponent appComponent) {
            e.a.a.b(appComponent);
            this.appComponent = appComponent;
            return this;
        }
    }
}
