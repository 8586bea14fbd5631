/*
 * Produces injected UpdateTokenRequest objects for the token upload. createRequest builds a bare
 * request through UpdateTokenRequestFactory. inject then fills the request-layer fields and, after
 * them, the base-controller services from the CoreSdkModule. The builder requires a CoreSdkModule
 * and creates a RequestModule when none was given; UpdateTokenRequest.create passes both from
 * CoreSdk.
 */
package app.fcm.updatetoken;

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

public final class UpdateTokenComponent implements UpdateTokenRequestProvider {
    /**
     * Source of the client provider and of all base-controller services.
     */
    private final CoreSdkModule appComponent;
    /**
     * Source of the payload decoder, multipart splitter and error logger.
     */
    private final RequestModule requestModule;

    /**
     * Mutates and returns the same request, querying every provider again for each request; the
     * pairs of setter and provider are fixed here.
     */
    private UpdateTokenRequest inject(UpdateTokenRequest updateTokenRequest) {
        // The client provider comes from the CoreSdkModule; the other three request-layer fields
        // come from the RequestModule.
        RequestFieldSetter.setClientProvider(updateTokenRequest, ProvideRequestFactory.provideRequestFactory(this.appComponent));
        RequestFieldSetter.setDecoder(updateTokenRequest, PayloadDecoderProvider.providePayloadDecoder(this.requestModule));
        RequestFieldSetter.setBodyParser(updateTokenRequest, MultipartSplitterProvider.provideMultipartSplitter(this.requestModule));
        RequestFieldSetter.setErrorListener(updateTokenRequest, LoggerProvider.provideLogger(this.requestModule));
        BaseControllerInjector.setConfig(updateTokenRequest, ProvideSessionManager.provideSessionManager(this.appComponent));
        BaseControllerInjector.setRequestInfo(updateTokenRequest, ProvideMarketService.provideMarketService(this.appComponent));
        // UpdateTokenRequest reads and saves FCM tokens through getEndpoint(), and this slot is
        // filled with the alert service.
        BaseControllerInjector.setEndpoint(updateTokenRequest, ProvideAlertService.provideAlertService(this.appComponent));
        BaseControllerInjector.setPresenter(updateTokenRequest, ProvidePortfolioService.providePortfolioService(this.appComponent));
        BaseControllerInjector.setParser(updateTokenRequest, ProvideTradeService.provideTradeService(this.appComponent));
        BaseControllerInjector.setQuery(updateTokenRequest, ProvideQuoteService.provideQuoteService(this.appComponent));
        BaseControllerInjector.setPaging(updateTokenRequest, ProvideWatchlistService.provideWatchlistService(this.appComponent));
        BaseControllerInjector.setSession(updateTokenRequest, ProvideStreamService.provideStreamService(this.appComponent));
        BaseControllerInjector.setPreferences(updateTokenRequest, ProvideFileStorage.provideFileStorage(this.appComponent));
        BaseControllerInjector.setLocalStorage(updateTokenRequest, ProvideKeyValueStore.provideKeyValueStore(this.appComponent));
        BaseControllerInjector.setDataProvider(updateTokenRequest, ProvideSettings.provideSettings(this.appComponent));
        return updateTokenRequest;
    }

    @Override
    public UpdateTokenRequest createRequest() {
        UpdateTokenRequest request = UpdateTokenRequestFactory.create();
        // Injection happens before return, and each call produces a separate request object, so
        // one request's callback never reaches another.
        inject(request);
        return request;
    }

    public static UpdateTokenComponentBuilder builder() {
        return new UpdateTokenComponentBuilder();
    }

    private UpdateTokenComponent(RequestModule requestModuleParameter, CoreSdkModule appComponentParameter) {
        this.appComponent = appComponentParameter;
        this.requestModule = requestModuleParameter;
    }

    public static final class UpdateTokenComponentBuilder {
        private RequestModule requestModule;
        private CoreSdkModule appComponent;

        public UpdateTokenRequestProvider build() {
            // The default RequestModule is used only when none was set; the setter rejects null.
            if (requestModule == null) {
                requestModule = new RequestModule();
            }
            // Throws when the CoreSdkModule is missing; there is no default for it.
            Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
            return new UpdateTokenComponent(requestModule, appComponent);
        }

        public UpdateTokenComponentBuilder appComponent(CoreSdkModule module) {
            this.appComponent = Preconditions.checkNotNull(module);
            return this;
        }

        public UpdateTokenComponentBuilder requestModule(RequestModule module) {
            this.requestModule = Preconditions.checkNotNull(module);
            return this;
        }

        private UpdateTokenComponentBuilder() {
        }
    }
}
