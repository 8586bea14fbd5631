/*
 * Builds a RatesPresenter from a core SDK module and a RatesModule: the watchlist service becomes
 * the symbol store, the logger provider supplies the request executor, and the quote service is
 * passed as the property store both to build the data request and to decide the delayed flag.
 */
package app.rates.presenter;

import core.CoreSdkModule;
import core.ProvideLogger;
import core.ProvideQuoteService;
import core.ProvideWatchlistService;
import d.a.a.a.x.performance.PerformanceAnalysisRequest;

import dagger.internal.Preconditions;

public final class RatesPresenterFactory implements RatesPresenterProvider {

    private RatesPresenterFactory(CoreSdkModule dependenciesModule, RatesModule module) {
        this.dependencies = dependenciesModule;
        this.module = module;
    }

    /**
     * Reads the permission again on each call instead of reusing the built request, so the flag
     * and the request's delay are computed separately from the same store.
     */
    private boolean hasDelay() {
        return module.isDelayEnabled(ProvideQuoteService.provideQuoteService(dependencies));
    }


    private PerformanceAnalysisRequest createDataRequest() {
        return RatesDataRequestProvider.provideDataRequest(module, ProvideQuoteService.provideQuoteService(dependencies));
    }

    private final CoreSdkModule dependencies;

    private final RatesModule module;

    @Override
    public RatesPresenter get() {
        // Each get call constructs a new presenter, asking the module again for its data request
        // and delay flag.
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

        private CoreSdkModule dependenciesModule;

        private Builder() {
        }

        /**
         * Both setters must have been called before build, or checkBuilderRequirement throws.
         */
        public RatesPresenterProvider build() {
            Preconditions.checkBuilderRequirement(dependenciesModule, CoreSdkModule.class);
            Preconditions.checkBuilderRequirement(module, RatesModule.class);
            return new RatesPresenterFactory(dependenciesModule, module);
        }

        public Builder setModule(RatesModule module) {
            Preconditions.checkNotNull(module);
            this.module = module;
            return this;
        }

        public Builder setDependencies(CoreSdkModule mirovelCoreModule) {
            Preconditions.checkNotNull(mirovelCoreModule);
            this.dependenciesModule = mirovelCoreModule;
            return this;
        }
    }
}
