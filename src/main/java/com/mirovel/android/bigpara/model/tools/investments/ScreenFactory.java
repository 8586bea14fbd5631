/*
 * Assembles an InvestmentListHelper from a logger, a PreferencesStore, the quote service, and two
 * values that the InvestmentModule supplies through ProvideMyPageRequestFactory and
 * ProvideInvestmentDataFactory. build requires both the core SDK module and the InvestmentModule
 * and creates only the CoreModule by default. get then resolves every dependency again on each
 * call, so each helper gets its own fresh lookups.
 */
package com.mirovel.android.bigpara.model.tools.investments;

import com.mirovel.android.bigpara.core.CoreModule;
import com.mirovel.android.bigpara.core.PreferencesFactory;
import com.mirovel.android.bigpara.core.PreferencesStore;

import core.CoreSdkModule;
import core.ProvideFileStorage;
import core.ProvideKeyValueStore;
import core.ProvideLogger;
import core.ProvideQuoteService;

import dagger.internal.Preconditions;

// Builds an InvestmentListHelper from the core services and its own module.
public final class ScreenFactory implements InvestmentListHelperProvider {
    private final CoreSdkModule appCoreModule;

    private final CoreModule coreModule;

    private final InvestmentModule listHelperModule;

    private PreferencesStore getPreferencesStore() {
        // The store is built from the core module's file storage and key-value store, and it is
        // requested again for every helper.
        return PreferencesFactory.providePreferences(
                coreModule,
                ProvideFileStorage.provideFileStorage(appCoreModule),
                ProvideKeyValueStore.provideKeyValueStore(appCoreModule));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public InvestmentListHelper get() {
        // The arguments follow InvestmentListHelper's constructor order: logger, store, quote
        // service, then the two values from the module.
        return new InvestmentListHelper(
                ProvideLogger.provideLogger(appCoreModule),
                getPreferencesStore(),
                ProvideQuoteService.provideQuoteService(appCoreModule),
                ProvideMyPageRequestFactory.provideMyPageRequest(listHelperModule),
                ProvideInvestmentDataFactory.provideInvestmentData(listHelperModule));
    }

    private ScreenFactory(
            CoreSdkModule appCoreModule,
            InvestmentModule listHelperModule,
            CoreModule coreModule) {

        this.appCoreModule = appCoreModule;
        this.coreModule = coreModule;
        this.listHelperModule = listHelperModule;
    }

    public static final class Builder {
        private CoreSdkModule appCoreModule;

        private InvestmentModule listHelperModule;

        private CoreModule coreModule;

        public InvestmentListHelperProvider build() {
            // checkBuilderRequirement throws if appComponent or listener was never called. The
            // listener setter is the only way to supply the InvestmentModule.
            Preconditions.checkBuilderRequirement(appCoreModule, CoreSdkModule.class);
            Preconditions.checkBuilderRequirement(listHelperModule, InvestmentModule.class);
            if (coreModule == null) {
                coreModule = new CoreModule();
            }
            return new ScreenFactory(appCoreModule, listHelperModule, coreModule);
        }

        public Builder appComponent(CoreSdkModule appComponent) {
            Preconditions.checkNotNull(appComponent);
            this.appCoreModule = appComponent;
            return this;
        }

        public Builder listener(InvestmentModule module) {
            // A null module is rejected here rather than at build time.
            Preconditions.checkNotNull(module);
            this.listHelperModule = module;
            return this;
        }

        private Builder() {
        }
    }

}
