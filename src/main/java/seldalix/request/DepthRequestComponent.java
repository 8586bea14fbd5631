/*
 * Dagger component that creates DepthRequest objects and fills in their dependencies.
 * createRequest builds a fresh request through DepthRequestModule, then injectMembers sets its
 * request plumbing and its controller dependencies from the two modules. Each call yields a new,
 * separately injected request, and nothing is shared or cached here. The builder requires a
 * CoreSdkModule and falls back to a default RequestModule when none is given.
 */
package seldalix.request;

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

public final class DepthRequestComponent implements DepthRequestProvider {
    private final CoreSdkModule appComponent;

    /**
     * Source of the decoder, body parser and logger; it is never null after build() because a
     * default is created there.
     */
    private final RequestModule requestConfig;

    private DepthRequestComponent(CoreSdkModule appComponent, RequestModule requestConfig) {
        this.appComponent = appComponent;
        this.requestConfig = requestConfig;
    }

    public static DepthRequestComponentBuilder builder() {
        return new DepthRequestComponentBuilder();
    }

    /**
     * Fields are set on the passed instance and the same instance is returned. The client provider
     * comes from appComponent; the decoder, body parser and error listener come from
     * requestConfig; the eleven BaseControllerInjector fields come from appComponent.
     */
    private DepthRequest injectMembers(DepthRequest instance) {
        RequestFieldSetter.setClientProvider(instance,
                ProvideRequestFactory.provideRequestFactory(appComponent));
        RequestFieldSetter.setDecoder(instance,
                PayloadDecoderProvider.providePayloadDecoder(requestConfig));
        RequestFieldSetter.setBodyParser(instance,
                MultipartSplitterProvider.provideMultipartSplitter(requestConfig));
        RequestFieldSetter.setErrorListener(instance, LoggerProvider.provideLogger(requestConfig));
        // Setter names and provider names differ in wording, and the pairing as written is what
        // the request receives, so keep each pair intact when editing.
        BaseControllerInjector.setConfig(instance,
                ProvideSessionManager.provideSessionManager(appComponent));
        BaseControllerInjector.setRequestInfo(instance,
                ProvideMarketService.provideMarketService(appComponent));
        BaseControllerInjector.setEndpoint(instance,
                ProvideAlertService.provideAlertService(appComponent));
        BaseControllerInjector.setPresenter(instance,
                ProvidePortfolioService.providePortfolioService(appComponent));
        BaseControllerInjector.setParser(instance,
                ProvideTradeService.provideTradeService(appComponent));
        BaseControllerInjector.setQuery(instance,
                ProvideQuoteService.provideQuoteService(appComponent));
        BaseControllerInjector.setPaging(instance,
                ProvideWatchlistService.provideWatchlistService(appComponent));
        BaseControllerInjector.setSession(instance,
                ProvideStreamService.provideStreamService(appComponent));
        BaseControllerInjector.setPreferences(instance,
                ProvideFileStorage.provideFileStorage(appComponent));
        BaseControllerInjector.setLocalStorage(instance,
                ProvideKeyValueStore.provideKeyValueStore(appComponent));
        BaseControllerInjector.setDataProvider(instance,
                ProvideSettings.provideSettings(appComponent));
        return instance;
    }

    @Override
    public DepthRequest createRequest() {
        // Injection runs right after construction, so callers never get a request without its
        // dependencies. The parser model, symbol and listener are still unset, and the caller must
        // set the parser model before the other two.
        DepthRequest instance = DepthRequestModule.createDepthRequest();
        injectMembers(instance);
        return instance;
    }

    public static final class DepthRequestComponentBuilder {
        private CoreSdkModule appComponent;

        private RequestModule requestConfig;

        private DepthRequestComponentBuilder() {
        }

        public DepthRequestProvider build() {
            // Throws IllegalStateException when appComponent was never set; requestConfig is
            // optional.
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
            if (requestConfig == null) {
                // A default config ensures injectMembers always has a module to draw the decoder,
                // splitter and logger from.
                this.requestConfig = new RequestModule();
            }
            return new DepthRequestComponent(appComponent, requestConfig);
        }

        public DepthRequestComponentBuilder appComponent(CoreSdkModule appComponent) {
            // A null argument throws NullPointerException here rather than later at build().
            dagger.internal.Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        public DepthRequestComponentBuilder requestConfig(RequestModule requestConfig) {
            // Null is rejected here too; to get the default, skip this call instead of passing
            // null.
            dagger.internal.Preconditions.checkNotNull(requestConfig);
            this.requestConfig = requestConfig;
            return this;
        }
    }
}
