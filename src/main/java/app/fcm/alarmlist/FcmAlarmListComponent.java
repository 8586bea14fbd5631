/*
 * Produces ready-to-send FcmAlarmListRequest objects. get creates a bare request through
 * FcmAlarmListRequestFactory, and inject then fills its fields. The request-layer fields come
 * first: HTTP client provider, payload decoder, multipart splitter and error logger. The
 * base-controller services follow. The builder needs a CoreSdkModule and defaults the
 * RequestModule to a new one; FcmAlarmListRequest.create supplies both from CoreSdk.
 */
package app.fcm.alarmlist;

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

public final class FcmAlarmListComponent implements FcmAlarmListRequest.Factory {
    /**
     * Source of the client provider and of every base-controller service set in inject.
     */
    private final CoreSdkModule appComponent;
    /**
     * Source of the decoder, multipart splitter and error logger.
     */
    private final RequestModule requestModule;

    /**
     * Mutates and returns the same request, calling every provider again for each request. The
     * pairing of setter to provider is fixed here; for example, the endpoint gets the alert
     * service and the paging slot gets the watchlist service.
     */
    private FcmAlarmListRequest inject(FcmAlarmListRequest alarmRequest) {
        RequestFieldSetter.setClientProvider(alarmRequest, ProvideRequestFactory.provideRequestFactory(this.appComponent));
        RequestFieldSetter.setDecoder(alarmRequest, PayloadDecoderProvider.providePayloadDecoder(this.requestModule));
        RequestFieldSetter.setBodyParser(alarmRequest, MultipartSplitterProvider.provideMultipartSplitter(this.requestModule));
        RequestFieldSetter.setErrorListener(alarmRequest, LoggerProvider.provideLogger(this.requestModule));
        // From here on, every value comes from the CoreSdkModule, one provider per base-controller
        // setter.
        BaseControllerInjector.setConfig(alarmRequest, ProvideSessionManager.provideSessionManager(this.appComponent));
        BaseControllerInjector.setRequestInfo(alarmRequest, ProvideMarketService.provideMarketService(this.appComponent));
        BaseControllerInjector.setEndpoint(alarmRequest, ProvideAlertService.provideAlertService(this.appComponent));
        BaseControllerInjector.setPresenter(alarmRequest, ProvidePortfolioService.providePortfolioService(this.appComponent));
        BaseControllerInjector.setParser(alarmRequest, ProvideTradeService.provideTradeService(this.appComponent));
        BaseControllerInjector.setQuery(alarmRequest, ProvideQuoteService.provideQuoteService(this.appComponent));
        BaseControllerInjector.setPaging(alarmRequest, ProvideWatchlistService.provideWatchlistService(this.appComponent));
        BaseControllerInjector.setSession(alarmRequest, ProvideStreamService.provideStreamService(this.appComponent));
        BaseControllerInjector.setPreferences(alarmRequest, ProvideFileStorage.provideFileStorage(this.appComponent));
        BaseControllerInjector.setLocalStorage(alarmRequest, ProvideKeyValueStore.provideKeyValueStore(this.appComponent));
        BaseControllerInjector.setDataProvider(alarmRequest, ProvideSettings.provideSettings(this.appComponent));
        return alarmRequest;
    }

    @Override
    public FcmAlarmListRequest get() {
        FcmAlarmListRequest request = FcmAlarmListRequestFactory.newInstance();
        // Fields are filled before the request leaves get, so callers never receive a request the
        // injector skipped.
        inject(request);
        return request;
    }

    public static FcmAlarmListComponentBuilder builder() {
        return new FcmAlarmListComponentBuilder();
    }

    private FcmAlarmListComponent(RequestModule requestModuleParameter, CoreSdkModule appComponentParameter) {
        this.appComponent = appComponentParameter;
        this.requestModule = requestModuleParameter;
    }

    public static final class FcmAlarmListComponentBuilder {
        private RequestModule requestModule;
        private CoreSdkModule appComponent;

        public FcmAlarmListRequest.Factory build() {
            // A RequestModule is created only when none was set. The setter rejects null, so a
            // supplied module is never replaced.
            if (requestModule == null) {
                requestModule = new RequestModule();
            }
            // Throws when no CoreSdkModule was given; there is no default for it.
            Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
            return new FcmAlarmListComponent(requestModule, appComponent);
        }

        public FcmAlarmListComponentBuilder appComponent(CoreSdkModule module) {
            this.appComponent = Preconditions.checkNotNull(module);
            return this;
        }

        public FcmAlarmListComponentBuilder requestModule(RequestModule module) {
            this.requestModule = Preconditions.checkNotNull(module);
            return this;
        }

        private FcmAlarmListComponentBuilder() {
        }
    }
}
