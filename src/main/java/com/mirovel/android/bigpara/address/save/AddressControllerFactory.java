/*
 * Wires an AddressController by hand from three modules. The builder collects the modules, build
 * checks that the required ones are present and defaults the network module, and get assembles a
 * controller from provider calls.
 */
package com.mirovel.android.bigpara.address.save;

import com.mirovel.android.bigpara.core.CoreModule;
import com.mirovel.android.bigpara.core.PreferencesFactory;
import com.mirovel.android.bigpara.core.PreferencesStore;

import core.CoreSdkModule;
import core.ProvideFileStorage;
import core.ProvideKeyValueStore;
import core.ProvideLogger;

import dagger.internal.Preconditions;

public final class AddressControllerFactory implements com.mirovel.android.bigpara.address.save.AddressControllerProvider {
  private final CoreSdkModule appComponent;
  private final CoreModule networkModule;
  private final AddressModule addressModule;

  private AddressControllerFactory(CoreSdkModule appComponent,AddressModule addressModule,CoreModule networkModule) {
    this.appComponent = appComponent;
    this.addressModule = addressModule;
    this.networkModule = networkModule;
  }

  @Override
  public AddressController get() {
    // Each call builds a new controller, with its own request, preferences store and
    // FacebookTokenHelper.
    AddressController addressController = createAddressController();
    return addressController;
  }

  private PreferencesStore createSessionHandler() {
    // Combines the network module with file and key-value storage from the SDK module.
    PreferencesStore reference = PreferencesFactory.providePreferences(networkModule, ProvideFileStorage.provideFileStorage(appComponent), ProvideKeyValueStore.provideKeyValueStore(appComponent));
    return reference;
  }

  private AddressController createAddressController() {
    // The arguments follow the constructor order. The RequestExecutor slot is filled by
    // ProvideLogger with appComponent, and the callback comes from addressModule.
    AddressController addressController = new AddressController(ProvideLogger.provideLogger(appComponent), ProvideRequestFactory.provideRequest(addressModule), ProvideListenerFactory.provideListener(addressModule), createSessionHandler(), ProvideAddressDataFactory.provideAddressData(addressModule));
    return addressController;
  }

  public static AddressControllerFactory.AddressControllerBuilder builder() {
    return new AddressControllerFactory.AddressControllerBuilder();
  }

  public static final class AddressControllerBuilder {
    private CoreSdkModule appComponent;
    private CoreModule networkModule;
    private AddressModule addressModule;

    private AddressControllerBuilder() {
    }

    public AddressControllerFactory.AddressControllerBuilder setAppComponent(CoreSdkModule appComponent) {
      // Null is rejected at once here, so a missing module fails on the setter call rather than in
      // build.
      this.appComponent = Preconditions.checkNotNull(appComponent);

      return this;
    }

    public AddressControllerFactory.AddressControllerBuilder setNetworkModule(CoreModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);

      return this;
    }


    public AddressControllerFactory.AddressControllerBuilder setAddressModule(
        AddressModule addressModule) {
      this.addressModule = Preconditions.checkNotNull(addressModule);

      return this;
    }


    public AddressControllerProvider build() {
      // appComponent and addressModule have no defaults, so build throws if either setter was
      // skipped.
      Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
      Preconditions.checkBuilderRequirement(addressModule, AddressModule.class);

      // Only the network module is optional. A new CoreModule takes its place when it is unset.
      if (networkModule == null) {
        this.networkModule = new CoreModule();
      }
      return new AddressControllerFactory(
      appComponent,addressModule,networkModule);
    }
  }
}
