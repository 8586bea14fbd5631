package app.rates.presenter;

import core.MirovelCoreModule;
import core.ProvideLogger;
import core.ProvideQuoteService;
import core.ProvideWatchlistService;
import d.a.a.a.x.performance.PerformanceAnalysisRequest;

import e.a.a;

public final class RatesPresenterFactory implements RatesPresenterProvider {

    private RatesPresenterFactory(MirovelCoreModule dependenciesModule, RatesModule module) {
        this.dependencies = dependenciesModule;
        this.module = module;
    }

    private boolean hasDelay() {
        return module.isDelayEnabled(ProvideQuoteService.provideQuoteService(dependencies));
    }


    private PerformanceAnalysisRequest createDataRequest() {
        return RatesDataRequestProvider.provideDataRequest(module, ProvideQuoteService.provideQuoteService(dependencies));
    }

    private final MirovelCoreModule dependencies;

    private final RatesModule module;

    @Override
    public RatesPresenter get() {
        return new RatesPresenter(ProvideWatchlistService.provideWatchlistService(dependencies),
                ProvideLogger.provideLogger(dependencies),
                RatesViewProvider.provideView(module),
                createDataRequest(),
                hasDelay());
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private RatesModule module;

        private MirovelCoreModule dependenciesModule;

        private Builder() {
        }

        public RatesPresenterProvider build() {
            a.a(dependenciesModule, MirovelCoreModule.class);
            a.a(module, RatesModule.class);
            return new RatesPresenterFactory(dependenciesModule, module);
        }

        public Builder setModule(RatesModule module) {
            a.b(module);
            this.module = module;
            return this;
        }

        public Builder setDependencies(MirovelCoreModule mirovelCoreModule) {
            a.b(mirovelCoreModule);
            this.dependenciesModule = mirovelCoreModule;
            return this;
        }
    }
}
