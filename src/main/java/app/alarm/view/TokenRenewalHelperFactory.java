/*
 * Creates TokenRenewalHelper objects. The CoreSdkModule supplies the alert service, used as the
 * helper's AppCache, and the logger, used as its RequestExecutor. A TokenRequestFactory supplies
 * the UpdateTokenRequest. Only the module is required; the request factory defaults to a new
 * TokenRequestFactory when none is given.
 */
package app.alarm.view;

import core.CoreSdkModule;
import core.ProvideAlertService;
import core.ProvideLogger;

import dagger.internal.Preconditions;

public final class TokenRenewalHelperFactory implements TokenRenewalHelper.TokenRenewalHelperProvider {
    private final CoreSdkModule appComponent;
    private final TokenRequestFactory helperModule;

    public static TokenRenewalHelperFactoryBuilder builder() {
        return new TokenRenewalHelperFactoryBuilder();
    }

    @Override
    public TokenRenewalHelper get() {
        // Each call yields a new helper with its own new request from TokenRequestProvider, so a
        // callback registered on one request never reaches another helper.
        return new TokenRenewalHelper(ProvideAlertService.provideAlertService(appComponent)
                    , ProvideLogger.provideLogger(appComponent)
                    , TokenRequestProvider.provide(helperModule));
    }

    private TokenRenewalHelperFactory(CoreSdkModule appComponentParameter, TokenRequestFactory helperModuleParameter) {
        this.appComponent = appComponentParameter;
        this.helperModule = helperModuleParameter;
    }

    public static final class TokenRenewalHelperFactoryBuilder {
        private CoreSdkModule appComponent;
        private TokenRequestFactory helperModule;

        public TokenRenewalHelper.TokenRenewalHelperProvider build() {
            Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
            // The default is applied before construction, so get never sees a null request
            // factory.
            if (helperModule == null) {
                helperModule = new TokenRequestFactory();
            }
            return new TokenRenewalHelperFactory(appComponent, helperModule);
        }

        public TokenRenewalHelperFactoryBuilder appComponent(CoreSdkModule module) {
            this.appComponent = Preconditions.checkNotNull(module);
            return this;
        }

        public TokenRenewalHelperFactoryBuilder helperModule(TokenRequestFactory module) {
            this.helperModule = Preconditions.checkNotNull(module);
            return this;
        }

        private TokenRenewalHelperFactoryBuilder() {
        }
    }
}
