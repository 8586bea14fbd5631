package com.mirovel.android.bigpara.address.save;

import com.mirovel.android.bigpara.core.CoreModule;
import com.mirovel.android.bigpara.core.PreferencesFactory;
import com.mirovel.android.bigpara.core.PreferencesStore;

import core.CoreComponent;
import core.ProvideFileStorage;
import core.ProvideKeyValueStore;
import core.ProvideLogger;

import e.a.a;

public final class AddressControllerFactory implements com.mirovel.android.bigpara.address.save.AddressControllerProvider {
  private final CoreComponent appComponent;
  private final CoreModule networkModule;
  private final AddressModule addressModule;

  private AddressControllerFactory(CoreComponent appComponent,AddressModule addressModule,CoreModule networkModule) {
    this.appComponent = appComponent;
    this.addressModule = addressModule;
    this.networkModule = networkModule;
  }

  @Override
  public AddressController get() {
    AddressController addressController = createAddressController();
    return addressController;
  }

  private PreferencesStore createSessionHandler() {
    PreferencesStore reference = PreferencesFactory.providePreferences(networkModule, ProvideFileStorage.provideFileStorage(appComponent), ProvideKeyValueStore.provideKeyValueStore(appComponent));
    return reference;
  }

  private AddressController createAddressController() {
    AddressController addressController = new AddressController(ProvideLogger.provideLogger(appComponent), ProvideRequestFactory.provideRequest(addressModule), ProvideListenerFactory.provideListener(addressModule), createSessionHandler(), ProvideAddressDataFactory.provideAddressData(addressModule));
    return addressController;
  }

  public static AddressControllerFactory.AddressControllerBuilder builder() {
    return new AddressControllerFactory.AddressControllerBuilder();
  }

  public static final class AddressControllerBuilder {
    private CoreComponent appComponent;
    private CoreModule networkModule;
    private AddressModule addressModule;

    private AddressControllerBuilder() {
    }

    public AddressControllerFactory.AddressControllerBuilder setAppComponent(CoreComponent appComponent) {
      this.appComponent = a.b(appComponent);

      return this;
    }

    public AddressControllerFactory.AddressControllerBuilder setNetworkModule(CoreModule networkModule) {
      this.networkModule = a.b(networkModule);

      return this;
    }


    public AddressControllerFactory.AddressControllerBuilder setAddressModule(
        AddressModule addressModule) {
      this.addressModule = a.b(addressModule);

      return this;
    }


    public AddressControllerProvider build() {
      a.a(appComponent, CoreComponent.class);
      a.a(addressModule, AddressModule.class);

      if (networkModule == null) {
        this.networkModule = new CoreModule();
      }
      return new AddressControllerFactory(
      appComponent,addressModule,networkModule);
    }
  }
}
