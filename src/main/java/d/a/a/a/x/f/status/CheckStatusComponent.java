/*
 * Builds CheckStatusRequest objects and fills in their dependencies from two modules. The app-wide
 * CoreSdkModule supplies most services, and a RequestModule supplies the decoder, body parser and
 * error listener. The builder must be given the app module. The request module is optional and
 * defaults to a new RequestModule. Each get() creates a fresh request through
 * CheckStatusRequestFactory and then runs injectMembers on it, so every caller receives its own
 * newly wired instance.
 */
package d.a.a.a.x.f.status;

import core.CoreSdkModule;
import core.ProvideAlertService;
import core.ProvideAnalytics;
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

public final class CheckStatusComponent implements CheckStatusRequestProvider {
    private final CoreSdkModule appComponent;
    /**
     * This holds the module passed to Builder.requestModule, or the default one created in
     * build().
     */
    private final RequestModule networkModule;

    public static final class Builder {
        private CoreSdkModule appComponent;
        private RequestModule requestModule;

        private Builder() {
        }

        public Builder appComponent(CoreSdkModule portalCoreModule) {
            // Dagger's checkNotNull throws NullPointerException on null, so a missing module fails
            // here rather than later during injection.
            dagger.internal.Preconditions.checkNotNull(portalCoreModule);
            this.appComponent = portalCoreModule;
            return this;
        }

        public Builder requestModule(RequestModule requestModule) {
            dagger.internal.Preconditions.checkNotNull(requestModule);
            this.requestModule = requestModule;
            return this;
        }

        public CheckStatusRequestProvider build() {
            // build() throws IllegalStateException when appComponent was never set, because every
            // provider call below reads from it.
            dagger.internal.Preconditions.checkBuilderRequirement(this.appComponent, CoreSdkModule.class);
            // When no request module is supplied, a default RequestModule is used, so only the app
            // module is mandatory.
            if (this.requestModule == null) {
                this.requestModule = new RequestModule();
            }
            return new CheckStatusComponent(this.appComponent, this.requestModule);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Sets the network-side fields first (client provider, decoder, body parser, error listener)
     * and then the controller fields, each from a provider method. Every provider is called again
     * for each request, so any caching depends on those providers and not on this component. The
     * request is not ready to run until this method has returned.
     */
    private CheckStatusRequest injectMembers(CheckStatusRequest checkStatusRequest) {
        RequestFieldSetter.setClientProvider(checkStatusRequest, ProvideRequestFactory.provideRequestFactory(this.appComponent));
        RequestFieldSetter.setDecoder(checkStatusRequest, PayloadDecoderProvider.providePayloadDecoder(this.networkModule));
        RequestFieldSetter.setBodyParser(checkStatusRequest, MultipartSplitterProvider.provideMultipartSplitter(this.networkModule));
        RequestFieldSetter.setErrorListener(checkStatusRequest, LoggerProvider.provideLogger(this.networkModule));
        BaseControllerInjector.setConfig(checkStatusRequest, ProvideSessionManager.provideSessionManager(this.appComponent));
        BaseControllerInjector.setRequestInfo(checkStatusRequest, ProvideMarketService.provideMarketService(this.appComponent));
        BaseControllerInjector.setEndpoint(checkStatusRequest, ProvideAlertService.provideAlertService(this.appComponent));
        BaseControllerInjector.setPresenter(checkStatusRequest, ProvidePortfolioService.providePortfolioService(this.appComponent));
        BaseControllerInjector.setParser(checkStatusRequest, ProvideTradeService.provideTradeService(this.appComponent));
        BaseControllerInjector.setQuery(checkStatusRequest, ProvideQuoteService.provideQuoteService(this.appComponent));
        BaseControllerInjector.setPaging(checkStatusRequest, ProvideWatchlistService.provideWatchlistService(this.appComponent));
        BaseControllerInjector.setSession(checkStatusRequest, ProvideStreamService.provideStreamService(this.appComponent));
        BaseControllerInjector.setPreferences(checkStatusRequest, ProvideFileStorage.provideFileStorage(this.appComponent));
        BaseControllerInjector.setLocalStorage(checkStatusRequest, ProvideKeyValueStore.provideKeyValueStore(this.appComponent));
        BaseControllerInjector.setDataProvider(checkStatusRequest, ProvideSettings.provideSettings(this.appComponent));
        return checkStatusRequest;
    }

    @Override
    public CheckStatusRequest get() {
        // The value from ProvideAnalytics becomes the request's portalConfig. onRequestSuccess
        // later writes the banner and interstitial flags into it.
        CheckStatusRequest create = CheckStatusRequestFactory.create(ProvideAnalytics.provideAnalytics(this.appComponent));
        injectMembers(create);
        return create;
    }

    private CheckStatusComponent(CoreSdkModule portalCoreModule, RequestModule requestModule) {
        this.appComponent = portalCoreModule;
        this.networkModule = requestModule;
    }
}
