/*
 * Builds fully wired pivot analysis requests. The Builder takes a core component and a request
 * module. build requires the core component and substitutes a fresh RequestModule when none was
 * given. Each get call creates a new request and sets every request-level and base controller
 * dependency on it before returning it.
 */
package d.a.a.a.x.pivot.request;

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

public final class PivotRequestProvider implements PivotRequestSupplier {
    private final CoreSdkModule appComponent;
    private final RequestModule module;

    /**
     * Each setter rejects null right away, so build can only find a field null when its setter was
     * skipped.
     */
    public static final class Builder {
        private CoreSdkModule appComponent;
        private RequestModule module;

        private Builder() {
        }

        public Builder appComponent(CoreSdkModule coreComponent) {
            Preconditions.checkNotNull(coreComponent);
            this.appComponent = coreComponent;
            return this;
        }

        public Builder module(RequestModule requestModule) {
            Preconditions.checkNotNull(requestModule);
            this.module = requestModule;
            return this;
        }

        /**
         * Throws IllegalStateException when the core component was never set.
         */
        public PivotRequestSupplier build() {
            Preconditions.checkBuilderRequirement(this.appComponent, CoreSdkModule.class);
            // A default module lets callers skip module(); create always supplies one.
            if (this.module == null) {
                this.module = new RequestModule();
            }
            return new PivotRequestProvider(this.appComponent, this.module);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    // Injects the dependencies from the core component and the request module into the request.
    private PivotAnalysisRequest injectRequest(PivotAnalysisRequest pivotAnalysisRequest) {
        // Request-level pieces: the request factory from the core component, and the decoder,
        // multipart splitter and logger from the request module.
        RequestFieldSetter.setClientProvider(pivotAnalysisRequest, ProvideRequestFactory.provideRequestFactory(this.appComponent));
        RequestFieldSetter.setDecoder(pivotAnalysisRequest, PayloadDecoderProvider.providePayloadDecoder(this.module));
        RequestFieldSetter.setBodyParser(pivotAnalysisRequest, MultipartSplitterProvider.provideMultipartSplitter(this.module));
        RequestFieldSetter.setErrorListener(pivotAnalysisRequest, LoggerProvider.provideLogger(this.module));
        // From here on, each base controller field is filled from a service provided by the core
        // component.
        BaseControllerInjector.setConfig(pivotAnalysisRequest, ProvideSessionManager.provideSessionManager(this.appComponent));
        BaseControllerInjector.setRequestInfo(pivotAnalysisRequest, ProvideMarketService.provideMarketService(this.appComponent));
        BaseControllerInjector.setEndpoint(pivotAnalysisRequest, core.ProvideAlertService.provideAlertService(this.appComponent));
        BaseControllerInjector.setPresenter(pivotAnalysisRequest, ProvidePortfolioService.providePortfolioService(this.appComponent));
        BaseControllerInjector.setParser(pivotAnalysisRequest, core.ProvideTradeService.provideTradeService(this.appComponent));
        BaseControllerInjector.setQuery(pivotAnalysisRequest, core.ProvideQuoteService.provideQuoteService(this.appComponent));
        BaseControllerInjector.setPaging(pivotAnalysisRequest, ProvideWatchlistService.provideWatchlistService(this.appComponent));
        BaseControllerInjector.setSession(pivotAnalysisRequest, core.ProvideStreamService.provideStreamService(this.appComponent));
        BaseControllerInjector.setPreferences(pivotAnalysisRequest, ProvideFileStorage.provideFileStorage(this.appComponent));
        BaseControllerInjector.setLocalStorage(pivotAnalysisRequest, core.ProvideKeyValueStore.provideKeyValueStore(this.appComponent));
        BaseControllerInjector.setDataProvider(pivotAnalysisRequest, ProvideSettings.provideSettings(this.appComponent));
        return pivotAnalysisRequest;
    }

    @Override
    public PivotAnalysisRequest get() {
        // Nothing is cached, so every call yields a separate request and a callback set on one
        // does not affect the others.
        PivotAnalysisRequest newInstance = PivotAnalysisRequestFactory.newInstance();
        injectRequest(newInstance);
        return newInstance;
    }

    /**
     * Reached only through Builder.build, after the core component check.
     */
    private PivotRequestProvider(CoreSdkModule coreComponent, RequestModule requestModule) {
        this.appComponent = coreComponent;
        this.module = requestModule;
    }
}
