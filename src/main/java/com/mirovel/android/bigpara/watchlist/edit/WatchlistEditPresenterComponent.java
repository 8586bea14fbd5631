/*
 * Assembles WatchlistEditPresenter instances. The builder requires the SDK module and an edit
 * module and defaults the core module. get() builds a preferences store and passes it, the SDK
 * services, and the module's edit request and listener to the presenter constructor, creating a
 * new presenter on each call.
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

import dagger.internal.Preconditions;

public final class WatchlistEditPresenterComponent implements WatchlistEditPresenterProvider {
  private final CoreSdkModule appComponent;

  private final WatchlistEditModule module;

  private final CoreModule service;

  private WatchlistEditPresenterComponent(CoreSdkModule appComponentParam,
      CoreModule serviceParam, WatchlistEditModule watchlistEditModuleParam) {
    this.appComponent = appComponentParam;
    this.service = serviceParam;
    this.module = watchlistEditModuleParam;

  }

  /**
   * Builds the store from the core module plus the SDK's file storage and key-value store, once
   * per get().
   */
  private PreferencesStore createHelper() {
    return PreferencesFactory.providePreferences(service, ProvideFileStorage.provideFileStorage(appComponent), ProvideKeyValueStore.provideKeyValueStore(appComponent));
}

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public WatchlistEditPresenter get() {
    // Arguments bind to the constructor by position. The edit request and the listener both come
    // through null-checking providers, so a module with a null listener makes get() throw.
    return new WatchlistEditPresenter(createHelper(), ProvideLogger.provideLogger(appComponent), WatchlistCallbackProvider.provideCallback(module), WatchlistEditListenerProvider.provideListener(module), ProvideAlertService.provideAlertService(appComponent), ProvideQuoteService.provideQuoteService(appComponent));
  }

  public static final class Builder {
    private CoreSdkModule appComponent;

    private CoreModule service;

    private WatchlistEditModule watchlistEditModule;

    private Builder() {
    }

    public Builder setAppComponent(CoreSdkModule appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder setService(CoreModule service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    /**
     * checkBuilderRequirement throws when the SDK module or the edit module is missing; only the
     * core module has a default, a new CoreModule.
     */
    public WatchlistEditPresenterProvider build() {
      Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
      if (service == null) {
        this.service = new CoreModule();
      }
      Preconditions.checkBuilderRequirement(watchlistEditModule, WatchlistEditModule.class);
      return new WatchlistEditPresenterComponent(appComponent, service, watchlistEditModule);
    }

    public Builder setModule(WatchlistEditModule watchlistEditModuleParam) {
      this.watchlistEditModule = Preconditions.checkNotNull(watchlistEditModuleParam);
      return this;
    }
  }
}
