/*
 * Creates SignalListRequest instances and fills in their dependencies. The Builder requires a
 * CoreSdkModule and uses a new RequestModule when none is given. build() returns this component as
 * a SignalListRequestProvider. Each createRequest call makes a bare request through
 * SignalListRequestFactory and then sets its fields. The request-handling fields come from the
 * RequestModule and the BaseController fields come from the CoreSdkModule.
 */
package app.signals.request;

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

/**
 * Request inject işlemleri bu sınıf tarafından yapılmaktadır.
 *
 * @see SignalListRequestProvider
 * @see SignalListRequest
 */
public final class SignalListRequestComponent implements SignalListRequestProvider {
    /**
     * Source of the client provider and of every BaseController dependency set in injectMembers.
     */
    private final CoreSdkModule appComponent;

    /**
     * Source of the decoder, body parser and error listener set on each request.
     */
    private final RequestModule module;

    private SignalListRequestComponent(CoreSdkModule appComponentParam, RequestModule moduleParam) {

        this.appComponent = appComponentParam;
        this.module = moduleParam;

    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every call returns a distinct instance, so callers never share request state such as symbols
     * or the listener.
     */
    @Override
    public SignalListRequest createRequest() {
        SignalListRequest instance = SignalListRequestFactory.newInstance();
        injectMembers(instance);
        return instance;
    }

    /**
     * Sets fields on the given instance and returns that same instance.
     */
    private SignalListRequest injectMembers(SignalListRequest instance) {
        // Only the client provider comes from the app component. The next three come from the
        // request module, so replacing the request module changes only those three.
        RequestFieldSetter.setClientProvider(instance, ProvideRequestFactory.provideRequestFactory(appComponent));
        RequestFieldSetter.setDecoder(instance, PayloadDecoderProvider.providePayloadDecoder(module));
        RequestFieldSetter.setBodyParser(instance, MultipartSplitterProvider.provideMultipartSplitter(module));
        RequestFieldSetter.setErrorListener(instance, LoggerProvider.provideLogger(module));

        // BaseController dependency-injections
        BaseControllerInjector.setConfig(instance, ProvideSessionManager.provideSessionManager(appComponent));
        // Each setter receives the value built by the provider on the same line. The pairing is
        // fixed here, so moving a line would hand the request a different collaborator.
        BaseControllerInjector.setRequestInfo(instance, ProvideMarketService.provideMarketService(appComponent));
        BaseControllerInjector.setEndpoint(instance, ProvideAlertService.provideAlertService(appComponent));
        BaseControllerInjector.setPresenter(instance, ProvidePortfolioService.providePortfolioService(appComponent));
        BaseControllerInjector.setParser(instance, ProvideTradeService.provideTradeService(appComponent));
        BaseControllerInjector.setQuery(instance, ProvideQuoteService.provideQuoteService(appComponent));
        BaseControllerInjector.setPaging(instance, ProvideWatchlistService.provideWatchlistService(appComponent));
        BaseControllerInjector.setSession(instance, ProvideStreamService.provideStreamService(appComponent));
        BaseControllerInjector.setPreferences(instance, ProvideFileStorage.provideFileStorage(appComponent));
        BaseControllerInjector.setLocalStorage(instance, ProvideKeyValueStore.provideKeyValueStore(appComponent));
        BaseControllerInjector.setDataProvider(instance, ProvideSettings.provideSettings(appComponent));
        return instance;
    }

    /**
     * Collects the two modules before build(). Both setters reject null at once with a
     * NullPointerException.
     */
    public static final class Builder {
        private CoreSdkModule appComponent;

        private RequestModule module;

        private Builder() {
        }

        public Builder setAppComponent(CoreSdkModule appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder setModule(RequestModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Fails with IllegalStateException when no app component was set. A missing request module
         * is not an error.
         */
        public SignalListRequestProvider build() {
            Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
            // A fresh RequestModule gives the four request fields a source when the caller never
            // set one.
            if (module == null) {
                this.module = new RequestModule();
            }
            return new SignalListRequestComponent(appComponent, module);
        }
    }
}
