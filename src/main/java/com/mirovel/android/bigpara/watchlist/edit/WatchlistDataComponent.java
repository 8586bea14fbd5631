/*
 * Assembles WatchlistDataPresenter instances from the SDK module, a core module and a watchlist
 * data module. The builder requires the SDK and data modules and defaults the core module. get()
 * then builds a preferences store and the other dependencies and passes them by position to the
 * presenter constructor, creating a new presenter on each call.
 */
package com.mirovel.android.bigpara.watchlist.edit;

import com.mirovel.android.bigpara.core.CoreModule;
import com.mirovel.android.bigpara.core.PreferencesFactory;
import com.mirovel.android.bigpara.core.PreferencesStore;

import core.CoreSdkModule;
import core.ProvideAlertService;
import core.ProvideFileStorage;
import core.ProvideKeyValueStore;
import core.ProvideLogger;
import core.ProvideQuoteService;
import core.ProvideWatchlistService;

import dagger.internal.Preconditions;

public final class WatchlistDataComponent implements WatchlistDataProvider {
  private final CoreSdkModule appComponent;

  private final WatchlistDataModule module;

  private final CoreModule service;

  private WatchlistDataComponent(CoreSdkModule appComponentParam,
      WatchlistDataModule watchlistDataModuleParam, CoreModule serviceParam) {
    this.appComponent = appComponentParam;
    this.module = watchlistDataModuleParam;
    this.service = serviceParam;

  }

  /**
   * Combines the core module with file storage and the key-value store from the SDK module. It is
   * called once per get(), so each presenter gets the result of a separate providePreferences
   * call.
   */
  private PreferencesStore createHelper() {
    return PreferencesFactory.providePreferences(service, ProvideFileStorage.provideFileStorage(appComponent), ProvideKeyValueStore.provideKeyValueStore(appComponent));
}

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public WatchlistDataPresenter get() {
    // Arguments match the presenter constructor by position only, so reordering either side can
    // route a dependency to a different parameter without any error when the types line up.
    return new WatchlistDataPresenter(ProvideLogger.provideLogger(appComponent), RequestGatewayProvider.provide(module), ProvideFileStorage.provideFileStorage(appComponent), WatchlistDataCallbackProvider.provide(module), createHelper(), ProvideAlertService.provideAlertService(appComponent), ProvideQuoteService.provideQuoteService(appComponent), ProvideWatchlistService.provideWatchlistService(appComponent));
  }

  public static final class Builder {
    private CoreSdkModule appComponent;

    private WatchlistDataModule watchlistDataModule;

    private CoreModule service;

    private Builder() {
    }

    public Builder setAppComponent(CoreSdkModule appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setModule(WatchlistDataModule watchlistDataModuleParam) {
      this.watchlistDataModule = Preconditions.checkNotNull(watchlistDataModuleParam);
      return this;
    }

    public Builder setService(CoreModule service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    /**
     * checkBuilderRequirement throws unless both the SDK module and the data module were set; only
     * the core module has a default, a new CoreModule.
     */
    public WatchlistDataProvider build() {
      Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
      Preconditions.checkBuilderRequirement(watchlistDataModule, WatchlistDataModule.class);
      if (service == null) {
        this.service = new CoreModule();
      }
      return new WatchlistDataComponent(appComponent, watchlistDataModule, service);
    }
  }
}
