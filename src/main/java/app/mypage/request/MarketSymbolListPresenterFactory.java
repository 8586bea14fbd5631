/*
 * Builds MarketSymbolListRequest objects. A Builder gathers a MarketSymbolListModule, a
 * CoreSdkModule and a RequestModule, and build() returns this factory as a
 * MarketSymbolListRequestProvider. Each get() takes the Market and a symbol store from the module
 * and constructs a new request through MarketSymbolListRequestFactory. It then injects the
 * request's remaining dependencies in injectMembers. The modules stay fixed for the factory's life
 * and are shared by every request it produces; MarketSymbolListRequest.create drives this whole
 * chain.
 */
package app.mypage.request;

import core.CoreSdkModule;
import core.ProvideAlertService;
import core.ProvideFileStorage;
import core.ProvideKeyValueStore;
import core.ProvideMarketService;
import core.ProvidePortfolioService;
import core.ProvideQuoteService;
import core.ProvideRequestFactory;
import core.ProvideSessionManager;
import core.ProvideSettings;
import core.ProvideStreamService;
import core.ProvideTradeService;
import core.ProvideWatchlistService;

import com.mirovel.android.core.base.BaseControllerInjector;
import com.mirovel.android.core.utilities.request.LoggerProvider;
import com.mirovel.android.core.utilities.request.MultipartSplitterProvider;
import com.mirovel.android.core.utilities.request.PayloadDecoderProvider;
import com.mirovel.android.core.utilities.request.RequestFieldSetter;
import com.mirovel.android.core.utilities.request.RequestModule;

public final class MarketSymbolListPresenterFactory implements MarketSymbolListRequestProvider {
    private final MarketSymbolListModule marketSymbolListModule;

    private final CoreSdkModule coreModule;

    private final RequestModule requestModule;

    private MarketSymbolListPresenterFactory(MarketSymbolListModule marketSymbolListModuleParam,
            CoreSdkModule coreModuleParam, RequestModule requestModuleParam) {
        marketSymbolListModule = marketSymbolListModuleParam;
        coreModule = coreModuleParam;
        requestModule = requestModuleParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fills a newly constructed request. RequestFieldSetter sets the request client from
     * coreModule and the payload decoder, multipart splitter and logger from requestModule.
     * BaseControllerInjector sets the other core services, such as the session manager, market,
     * quote and watchlist services. All of them are set before the request is handed to the
     * caller, so they are in place before it runs.
     */
    private MarketSymbolListRequest injectMembers(MarketSymbolListRequest instance) {
        RequestFieldSetter.setClientProvider(instance,
                ProvideRequestFactory.provideRequestFactory(coreModule));
        RequestFieldSetter.setDecoder(instance,
                PayloadDecoderProvider.providePayloadDecoder(requestModule));
        RequestFieldSetter.setBodyParser(instance,
                MultipartSplitterProvider.provideMultipartSplitter(requestModule));
        RequestFieldSetter.setErrorListener(instance, LoggerProvider.provideLogger(requestModule));
        BaseControllerInjector.setConfig(instance,
                ProvideSessionManager.provideSessionManager(coreModule));
        BaseControllerInjector.setRequestInfo(instance,
                ProvideMarketService.provideMarketService(coreModule));
        BaseControllerInjector.setEndpoint(instance,
                ProvideAlertService.provideAlertService(coreModule));
        BaseControllerInjector.setPresenter(instance,
                ProvidePortfolioService.providePortfolioService(coreModule));
        BaseControllerInjector.setParser(instance,
                ProvideTradeService.provideTradeService(coreModule));
        BaseControllerInjector.setQuery(instance,
                ProvideQuoteService.provideQuoteService(coreModule));
        BaseControllerInjector.setPaging(instance,
                ProvideWatchlistService.provideWatchlistService(coreModule));
        BaseControllerInjector.setSession(instance,
                ProvideStreamService.provideStreamService(coreModule));
        BaseControllerInjector.setPreferences(instance,
                ProvideFileStorage.provideFileStorage(coreModule));
        BaseControllerInjector.setLocalStorage(instance,
                ProvideKeyValueStore.provideKeyValueStore(coreModule));
        BaseControllerInjector.setDataProvider(instance,
                ProvideSettings.provideSettings(coreModule));
        return instance;
    }

    @Override
    public MarketSymbolListRequest get() {
        // Arguments are evaluated left to right, so a null market fails here with
        // NullPointerException before any request object exists.
        MarketSymbolListRequest instance =
                MarketSymbolListRequestFactory.newInstance(MarketSymbolListModule_ProvideMarketFactory.provideMarket(marketSymbolListModule),
                        MarketSymbolListModule_ProvideSymbolDataFactory.provideSymbolData(marketSymbolListModule));
        // The request is returned only after every service setter has run on it.
        injectMembers(instance);
        return instance;
    }

    /**
     * Collects modules for the factory; each setter rejects null immediately via checkNotNull and
     * returns the builder.
     */
    public static final class Builder {
        private MarketSymbolListModule marketSymbolListModule;

        private CoreSdkModule coreModule;

        private RequestModule requestModule;

        private Builder() {}

        public Builder module(MarketSymbolListModule marketModule) {
            this.marketSymbolListModule = dagger.internal.Preconditions.checkNotNull(marketModule);
            return this;
        }

        public Builder coreModule(CoreSdkModule coreModuleParam) {
            this.coreModule = dagger.internal.Preconditions.checkNotNull(coreModuleParam);
            return this;
        }

        public Builder requestModule(RequestModule requestModule) {
            this.requestModule = dagger.internal.Preconditions.checkNotNull(requestModule);
            return this;
        }

        /**
         * Both MarketSymbolListModule and CoreSdkModule are mandatory here, and
         * checkBuilderRequirement throws IllegalStateException if either was not set. Only
         * RequestModule gets a default instance.
         */
        public MarketSymbolListRequestProvider build() {
            dagger.internal.Preconditions.checkBuilderRequirement(marketSymbolListModule, MarketSymbolListModule.class);
            dagger.internal.Preconditions.checkBuilderRequirement(coreModule, CoreSdkModule.class);
            if (requestModule == null) {
                this.requestModule = new RequestModule();
            }
            return new MarketSymbolListPresenterFactory(marketSymbolListModule, coreModule,
                    requestModule);
        }
    }
}
