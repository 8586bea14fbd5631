/*
 * Dagger-style component that assembles an AddressRequestManager from modules supplied through its
 * Builder. build requires the SDK module and the AddressModule, and creates a default CoreModule
 * when none is set. Each call to get builds a new manager from four parts: the object
 * ProvideLogger returns for the SDK module, used as the request executor; a request and the
 * callback from the AddressModule; and a PreferencesStore made from the CoreModule plus the SDK's
 * file and key-value storage.
 */
package com.mirovel.android.bigpara.checkaddress.request;

import com.mirovel.android.bigpara.core.CoreModule;
import com.mirovel.android.bigpara.core.PreferencesFactory;
import com.mirovel.android.bigpara.core.PreferencesStore;

import core.CoreSdkModule;
import core.ProvideFileStorage;
import core.ProvideKeyValueStore;
import core.ProvideLogger;

import dagger.internal.Preconditions;

public final class AddressManagerComponent implements AddressManagerFactory {

    public static final class Builder {

        private AddressModule addressModule;
        private CoreSdkModule appComponent;
        private CoreModule coreModule;

        private Builder() {
        }

        public AddressManagerFactory build() {
            // build fails if either required module was never set, so AddressRequestManager.create
            // must always supply both.
            Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
            Preconditions.checkBuilderRequirement(addressModule, AddressModule.class);
            if (coreModule == null) {
                this.coreModule = new CoreModule();
            }

            return new AddressManagerComponent(
                    this.appComponent, this.addressModule, this.coreModule);
        }


        public Builder setAppComponent(CoreSdkModule appComponent) {
            // checkNotNull rejects null here, so a setter can't clear a module.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }


        public Builder setAddressModule(AddressModule addressModule) {
            this.addressModule = Preconditions.checkNotNull(addressModule);
            return this;
        }

        public Builder setCoreModule(CoreModule coreModule) {
            this.coreModule = Preconditions.checkNotNull(coreModule);
            return this;
        }

    }

    public static Builder builder() {
        return new Builder();
    }

    private final CoreSdkModule appComponent;
    private final AddressModule addressModule;
    private final CoreModule coreModule;

    /**
     * Returns a new manager on every call, and AddressModule.createRequest also builds a new
     * request each time, so managers never share a request.
     */
    @Override
    public AddressRequestManager get() {
        return new AddressRequestManager(
                ProvideLogger.provideLogger(appComponent),
                ProvideCheckRequestFactory.provideRequest(addressModule),
                ProvideCallbackFactory.provideCallback(addressModule),
                createDependencies()
        );
    }

    private PreferencesStore createDependencies(){
        return PreferencesFactory.providePreferences(this.coreModule,
                ProvideFileStorage.provideFileStorage(this.appComponent),
                ProvideKeyValueStore.provideKeyValueStore(this.appComponent));
    }


    private AddressManagerComponent(CoreSdkModule appComponent,
                                    AddressModule addressModule,
                                    CoreModule coreModule) {
        this.appComponent = appComponent;
        this.addressModule = addressModule;
        this.coreModule = coreModule;
    }
}
