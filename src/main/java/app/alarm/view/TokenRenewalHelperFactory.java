package app.alarm.view;

import client.sdk.app.core.CoreModule;
import core.ProvideAlertService;
import core.ProvideLogger;

import e.a.a;

public final class TokenRenewalHelperFactory implements TokenRenewalHelper.TokenRenewalHelperProvider {
    private final CoreModule appComponent;
    private final TokenRequestFactory helperModule;

    public static TokenRenewalHelperFactoryBuilder builder() {
        return new TokenRenewalHelperFactoryBuilder();
    }

    @Override
    public TokenRenewalHelper get() {
        return new TokenRenewalHelper(ProvideAlertService.provideAlertService(appComponent)
                    , ProvideLogger.provideLogger(appComponent)
                    , TokenRequestProvider.provide(helperModule));
    }

    private TokenRenewalHelperFactory(CoreModule appComponentParameter, TokenRequestFactory helperModuleParameter) {
        this.appComponent = appComponentParameter;
        this.helperModule = helperModuleParameter;
    }

    public static final class TokenRenewalHelperFactoryBuilder {
        private CoreModule appComponent;
        private TokenRequestFactory helperModule;

        public TokenRenewalHelper.TokenRenewalHelperProvider build() {
            a.a(appComponent, CoreModule.class);
            if (helperModule == null) {
                helperModule = new TokenRequestFactory();
            }
            return new TokenRenewalHelperFactory(appComponent, helperModule);
        }

        public TokenRenewalHelperFactoryBuilder appComponent(CoreModule module) {
            this.appComponent = a.b(module);
            return this;
        }

        public TokenRenewalHelperFactoryBuilder helperModule(TokenRequestFactory module) {
            this.helperModule = a.b(module);
            return this;
        }

        private TokenRenewalHelperFactoryBuilder() {
        }
    }
}
