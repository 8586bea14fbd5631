/*
 * Builds fully wired performance analysis requests. The Builder collects a core component, a
 * request module and the delay params, and build checks them and returns a provider. Each get call
 * creates a new request, using the params value as its delay, and sets every dependency on it
 * before returning it. The core component and the params are required; a missing request module is
 * replaced by a fresh RequestModule.
 */
package d.a.a.a.x.performance;

import com.mirovel.android.core.base.BaseControllerInjector;
import com.mirovel.android.core.utilities.request.LoggerProvider;
import com.mirovel.android.core.utilities.request.MultipartSplitterProvider;
import com.mirovel.android.core.utilities.request.PayloadDecoderProvider;
import com.mirovel.android.core.utilities.request.RequestFieldSetter;
import com.mirovel.android.core.utilities.request.RequestModule;

import core.CoreSdkModule;
import core.ProvideFileStorage;
import core.ProvideMarketService;
import core.ProvidePortfolioService;
import core.ProvideRequestFactory;
import core.ProvideSessionManager;
import core.ProvideSettings;
import core.ProvideWatchlistService;

import dagger.internal.Preconditions;

public final class PerformanceAnalysisRequestProvider implements PerformanceRequestSupplier {
    private final CoreSdkModule appComponent;
    private final RequestModule module;
    /**
     * Read on every get call, so all requests from one provider share the same delay.
     */
    private final PerformanceAnalysisParams paramsProvider;

    /**
     * Each setter rejects null at once through Dagger's checkNotNull, so a field can only be unset
     * because its setter was never called, and build catches that.
     */
    public static final class Builder {
        private CoreSdkModule appComponent;
        private RequestModule module;
        private PerformanceAnalysisParams params;

        /**
         * Private, so builders come only from builder().
         */
        private Builder() {
        }

        public Builder appComponent(CoreSdkModule coreComponent) {
            Preconditions.checkNotNull(coreComponent);
            this.appComponent = coreComponent;
            return this;
        }

        public Builder params(PerformanceAnalysisParams performanceAnalysisParams) {
            Preconditions.checkNotNull(performanceAnalysisParams);
            this.params = performanceAnalysisParams;
            return this;
        }

        public Builder module(RequestModule requestModule) {
            Preconditions.checkNotNull(requestModule);
            this.module = requestModule;
            return this;
        }

        /**
         * Throws IllegalStateException if the core component or the params were never set; the
         * request module is optional.
         */
        public PerformanceRequestSupplier build() {
            Preconditions.checkBuilderRequirement(this.appComponent, CoreSdkModule.class);
            // Falls back to a default module, so a provider can be built without being given one.
            if (this.module == null) {
                this.module = new RequestModule();
            }
            Preconditions.checkBuilderRequirement(this.params, PerformanceAnalysisParams.class);
            return new PerformanceAnalysisRequestProvider(this.appComponent, this.module, this.params);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    // Injects the dependencies from the core component and the request module into the request.
    private PerformanceAnalysisRequest injectRequest(PerformanceAnalysisRequest performanceAnalysisRequest) {
        // The first four setters fill request-level pieces: the request factory from the core
        // component, and the decoder, multipart splitter and logger from the request module.
        RequestFieldSetter.setClientProvider(performanceAnalysisRequest, ProvideRequestFactory.provideRequestFactory(this.appComponent));
        RequestFieldSetter.setDecoder(performanceAnalysisRequest, PayloadDecoderProvider.providePayloadDecoder(this.module));
        RequestFieldSetter.setBodyParser(performanceAnalysisRequest, MultipartSplitterProvider.provideMultipartSplitter(this.module));
        RequestFieldSetter.setErrorListener(performanceAnalysisRequest, LoggerProvider.provideLogger(this.module));
        // The remaining setters fill base controller fields, each from a service provided by the
        // core component.
        BaseControllerInjector.setConfig(performanceAnalysisRequest, ProvideSessionManager.provideSessionManager(this.appComponent));
        BaseControllerInjector.setRequestInfo(performanceAnalysisRequest, ProvideMarketService.provideMarketService(this.appComponent));
        BaseControllerInjector.setEndpoint(performanceAnalysisRequest, core.ProvideAlertService.provideAlertService(this.appComponent));
        BaseControllerInjector.setPresenter(performanceAnalysisRequest, ProvidePortfolioService.providePortfolioService(this.appComponent));
        BaseControllerInjector.setParser(performanceAnalysisRequest, core.ProvideTradeService.provideTradeService(this.appComponent));
        BaseControllerInjector.setQuery(performanceAnalysisRequest, core.ProvideQuoteService.provideQuoteService(this.appComponent));
        BaseControllerInjector.setPaging(performanceAnalysisRequest, ProvideWatchlistService.provideWatchlistService(this.appComponent));
        BaseControllerInjector.setSession(performanceAnalysisRequest, core.ProvideStreamService.provideStreamService(this.appComponent));
        BaseControllerInjector.setPreferences(performanceAnalysisRequest, ProvideFileStorage.provideFileStorage(this.appComponent));
        BaseControllerInjector.setLocalStorage(performanceAnalysisRequest, core.ProvideKeyValueStore.provideKeyValueStore(this.appComponent));
        BaseControllerInjector.setDataProvider(performanceAnalysisRequest, ProvideSettings.provideSettings(this.appComponent));
        // Returns the same instance it was given, changed in place.
        return performanceAnalysisRequest;
    }

    @Override
    public PerformanceAnalysisRequest get() {
        // The delay comes from the params; for example, params of 5 give a request whose URL
        // contains delay/5.
        PerformanceAnalysisRequest newInstance = PerformanceAnalysisRequestFactory.newInstance(this.paramsProvider.getValue());
        // Injection happens before the request is handed out, so callers never receive an unwired
        // instance.
        injectRequest(newInstance);
        return newInstance;
    }

    /**
     * Reached only through Builder.build, which has already checked the arguments.
     */
    private PerformanceAnalysisRequestProvider(CoreSdkModule coreComponent, RequestModule requestModule, PerformanceAnalysisParams performanceAnalysisParams) {
        this.paramsProvider = performanceAnalysisParams;
        this.appComponent = coreComponent;
        this.module = requestModule;
    }
}
