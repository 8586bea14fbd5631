/*
 * Assembles an InvestmentPresenter from the core SDK module, a ListenerModule carrying the
 * callback, and a CoreModule. The builder requires the first two and creates the CoreModule
 * itself. get then asks PreferencesFactory for a store built from the core module's file storage
 * and key-value store, and pairs that store with the module's listener.
 */
package com.mirovel.android.bigpara.model.tools.investments;

import com.mirovel.android.bigpara.core.CoreModule;
import com.mirovel.android.bigpara.core.PreferencesFactory;
import com.mirovel.android.bigpara.core.PreferencesStore;

import core.CoreSdkModule;
import core.ProvideFileStorage;
import core.ProvideKeyValueStore;

import dagger.internal.Preconditions;

// Builds an InvestmentPresenter with its preferences store and listener.
public final class InvestmentPresenterFactory implements PresenterProvider {
    private final CoreSdkModule appCoreModule;

    private final CoreModule coreModule;

    private final ListenerModule listenerModule;

    /**
     * This runs again on every get, so each presenter asks PreferencesFactory for its store anew.
     */
    private PreferencesStore getPreferencesStore() {
        return PreferencesFactory.providePreferences(
                coreModule,
                ProvideFileStorage.provideFileStorage(appCoreModule),
                ProvideKeyValueStore.provideKeyValueStore(appCoreModule));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public InvestmentPresenter get() {
        // Each call builds a new presenter. A null listener in the module fails here, inside
        // provideListener.
        return new InvestmentPresenter(getPreferencesStore(), InvestmentListenerFactory.provideListener(listenerModule));
    }

    private InvestmentPresenterFactory(
            CoreSdkModule appCoreModule,
            ListenerModule listenerModule,
            CoreModule coreModule) {

        this.appCoreModule = appCoreModule;
        this.coreModule = coreModule;
        this.listenerModule = listenerModule;
    }

    public static final class Builder {
        private CoreSdkModule appCoreModule;

        private ListenerModule listenerModule;

        private CoreModule coreModule;

        public PresenterProvider build() {
            // checkBuilderRequirement throws when appComponent or view was never called. The
            // builder has no setter for CoreModule, so the default created here is the only one
            // ever used.
            Preconditions.checkBuilderRequirement(appCoreModule, CoreSdkModule.class);
            Preconditions.checkBuilderRequirement(listenerModule, ListenerModule.class);
            if (coreModule == null) {
                coreModule = new CoreModule();
            }
            return new InvestmentPresenterFactory(appCoreModule, listenerModule, coreModule);
        }

        public Builder appComponent(CoreSdkModule appComponent) {
            Preconditions.checkNotNull(appComponent);
            this.appCoreModule = appComponent;
            return this;
        }

        public Builder view(ListenerModule module) {
            Preconditions.checkNotNull(module);
            this.listenerModule = module;
            return this;
        }

        private Builder() {
        }
    }

}
