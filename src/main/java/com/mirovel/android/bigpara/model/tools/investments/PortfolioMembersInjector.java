/*
 * Produces InvestmentMyPageRequest objects. get loads the InvestmentPortfolio through
 * InvestmentPageDataFactory from a PreferencesStore, wraps it in a request, and then fills the
 * request's fields from RequestModule and the core SDK module. The builder needs only the core SDK
 * module, and the request module, page-data factory and CoreModule fall back to new default
 * instances. Each get repeats the whole chain, so nothing is cached between requests.
 */
package com.mirovel.android.bigpara.model.tools.investments;

import com.mirovel.android.bigpara.core.CoreModule;
import com.mirovel.android.bigpara.core.PreferencesFactory;
import com.mirovel.android.bigpara.core.PreferencesStore;

import com.mirovel.android.core.base.BaseControllerInjector;

import com.mirovel.android.core.utilities.request.LoggerProvider;
import com.mirovel.android.core.utilities.request.MultipartSplitterProvider;
import com.mirovel.android.core.utilities.request.PayloadDecoderProvider;
import com.mirovel.android.core.utilities.request.RequestFieldSetter;
import com.mirovel.android.core.utilities.request.RequestModule;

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

import dagger.internal.Preconditions;

// Creates an InvestmentMyPageRequest for the stored portfolio and injects its request and controller dependencies.
final class PortfolioMembersInjector implements InvestmentMyPageRequest.RequestProvider {
    private final CoreSdkModule appCoreModule;

    private final CoreModule coreModule;

    private final InvestmentPageDataFactory investmentPageDataFactory;

    private final RequestModule requestModule;

    private PreferencesStore getPreferencesStore() {
        // This is rebuilt on every call from the core module's file storage and key-value store,
        // so this class keeps no store of its own.
        return PreferencesFactory.providePreferences(
                coreModule,
                ProvideFileStorage.provideFileStorage(appCoreModule),
                ProvideKeyValueStore.provideKeyValueStore(appCoreModule));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The setters run after construction, so the request's constructor cannot rely on any of these
     * values. The same instance is returned so get can hand it straight back.
     */
    private InvestmentMyPageRequest injectInvestmentMyPageRequest(InvestmentMyPageRequest instance) {
        // The client comes from the core SDK module. The decoder, body parser and error listener
        // come from RequestModule.
        RequestFieldSetter.setClientProvider(instance, ProvideRequestFactory.provideRequestFactory(appCoreModule));
        RequestFieldSetter.setDecoder(instance, PayloadDecoderProvider.providePayloadDecoder(requestModule));
        RequestFieldSetter.setBodyParser(instance, MultipartSplitterProvider.provideMultipartSplitter(requestModule));
        RequestFieldSetter.setErrorListener(instance, LoggerProvider.provideLogger(requestModule));
        // Each remaining setter receives one specific provider from the core SDK module. For
        // example, setPreferences gets the file storage and setLocalStorage gets the key-value
        // store, so changing a pairing means changing the matching line here.
        BaseControllerInjector.setConfig(instance, ProvideSessionManager.provideSessionManager(appCoreModule));
        BaseControllerInjector.setRequestInfo(instance, ProvideMarketService.provideMarketService(appCoreModule));
        BaseControllerInjector.setEndpoint(instance, ProvideAlertService.provideAlertService(appCoreModule));
        BaseControllerInjector.setPresenter(instance, ProvidePortfolioService.providePortfolioService(appCoreModule));
        BaseControllerInjector.setParser(instance, ProvideTradeService.provideTradeService(appCoreModule));
        BaseControllerInjector.setQuery(instance, ProvideQuoteService.provideQuoteService(appCoreModule));
        BaseControllerInjector.setPaging(instance, ProvideWatchlistService.provideWatchlistService(appCoreModule));
        BaseControllerInjector.setSession(instance, ProvideStreamService.provideStreamService(appCoreModule));
        BaseControllerInjector.setPreferences(instance, ProvideFileStorage.provideFileStorage(appCoreModule));
        BaseControllerInjector.setLocalStorage(instance, ProvideKeyValueStore.provideKeyValueStore(appCoreModule));
        BaseControllerInjector.setDataProvider(instance, ProvideSettings.provideSettings(appCoreModule));
        return instance;
    }

    private InvestmentPortfolio getInvestmentPortfolio() {
        // Fails with Dagger's null-check message if the page-data factory returns no portfolio.
        return InvestmentListFactory.provideInvestments(investmentPageDataFactory, getPreferencesStore());
    }

    @Override
    public InvestmentMyPageRequest get() {
        // Creation comes before injection, so the request must not be used before the next line
        // has set its fields.
        InvestmentMyPageRequest request = PortfolioFactory.create(getInvestmentPortfolio());
        injectInvestmentMyPageRequest(request);
        return request;
    }

    private PortfolioMembersInjector(
            CoreSdkModule appCoreModule,
            RequestModule requestModule,
            InvestmentPageDataFactory investmentPageDataFactory,
            CoreModule coreModule) {

        this.appCoreModule = appCoreModule;
        this.coreModule = coreModule;
        this.investmentPageDataFactory = investmentPageDataFactory;
        this.requestModule = requestModule;
    }

    static final class Builder {
        private CoreSdkModule appCoreModule;

        private RequestModule requestModule;

        private InvestmentPageDataFactory investmentPageDataFactory;

        private CoreModule coreModule;

        public InvestmentMyPageRequest.RequestProvider build() {
            // Only appComponent is mandatory. The other three default to new instances, and
            // CoreModule has no setter, so it is always the default.
            Preconditions.checkBuilderRequirement(appCoreModule, CoreSdkModule.class);
            if (requestModule == null) {
                requestModule = new RequestModule();
            }
            if (investmentPageDataFactory == null) {
                investmentPageDataFactory = new InvestmentPageDataFactory();
            }
            if (coreModule == null) {
                coreModule = new CoreModule();
            }
            return new PortfolioMembersInjector(appCoreModule, requestModule, investmentPageDataFactory, coreModule);
        }

        public Builder appComponent(CoreSdkModule appComponent) {
            Preconditions.checkNotNull(appComponent);
            this.appCoreModule = appComponent;
            return this;
        }

        public Builder portfolioModule(InvestmentPageDataFactory module) {
            // Each setter rejects null immediately, so an explicit null can never fall through to
            // the default in build.
            Preconditions.checkNotNull(module);
            this.investmentPageDataFactory = module;
            return this;
        }

        public Builder request(RequestModule module) {
            Preconditions.checkNotNull(module);
            this.requestModule = module;
            return this;
        }

        private Builder() {
        }
    }

}
