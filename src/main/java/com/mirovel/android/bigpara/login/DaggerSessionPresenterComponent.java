/*
 * Assembles a SessionPresenter from a required CoreSdkModule and an optional
 * SessionPresenterModule and CoreModule, all gathered by the Builder. CoreSdkModule services are
 * combined with the core module into a PreferencesStore and a ConfigCache. SessionPresenterModule
 * supplies the callback and the LoginRequestConfigurable. Nothing is kept between calls, so every
 * get asks each provider again and returns a new presenter.
 */
package com.mirovel.android.bigpara.login;

import com.mirovel.android.bigpara.core.ConfigCache;
import com.mirovel.android.bigpara.core.ConfigCacheFactory;
import com.mirovel.android.bigpara.core.CoreModule;
import com.mirovel.android.bigpara.core.PreferencesFactory;
import com.mirovel.android.bigpara.core.PreferencesStore;

import core.CoreSdkModule;
import core.ProvideAlertService;
import core.ProvideFileStorage;
import core.ProvideKeyValueStore;
import core.ProvideQuoteService;
import core.ProvideLogger;
import core.ProvideSessionManager;
import dagger.internal.Preconditions;

public final class DaggerSessionPresenterComponent implements SessionPresenterProvider {

  private final SessionPresenterModule sessionPresenterModule;
  private final CoreSdkModule mirovelCoreModule;
  private final CoreModule coreModule;

  /**
   * Combines the core module with the session manager, file storage and quote service from
   * CoreSdkModule; it is called once per get.
   */
  private ConfigCache configCache() {
    return ConfigCacheFactory.provideConfigCache(coreModule, ProvideSessionManager.provideSessionManager(mirovelCoreModule),
        ProvideFileStorage.provideFileStorage(mirovelCoreModule), ProvideQuoteService.provideQuoteService(mirovelCoreModule));
  }

  private PreferencesStore preferencesStore() {
    return PreferencesFactory.providePreferences(coreModule, ProvideFileStorage.provideFileStorage(mirovelCoreModule),
        ProvideKeyValueStore.provideKeyValueStore(mirovelCoreModule));
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * ProvideLogger's result fills the RequestExecutor parameter and ProvideAlertService's result
   * fills the AppCache parameter; the callback comes straight from the module without a null
   * check.
   */
  @Override public SessionPresenter get() {
    return new SessionPresenter(sessionPresenterModule.getCallback(),
        ProvideLogger.provideLogger(mirovelCoreModule),
        SessionPresenterModuleFactory.provideRequest(sessionPresenterModule), preferencesStore(),
        ProvideAlertService.provideAlertService(mirovelCoreModule), configCache());
  }

  private DaggerSessionPresenterComponent(CoreSdkModule mirovelCoreModule,
      SessionPresenterModule sessionPresenterModule, CoreModule coreModule) {
    this.sessionPresenterModule = sessionPresenterModule;
    this.mirovelCoreModule = mirovelCoreModule;
    this.coreModule = coreModule;
  }

  public static final class Builder {
    private CoreSdkModule mirovelCoreModule;
    private SessionPresenterModule sessionPresenterModule;
    private CoreModule coreModule;

    public Builder setServiceModule(CoreModule coreModule) {
      this.coreModule = Preconditions.checkNotNull(coreModule);
      return this;
    }

    /**
     * When no SessionPresenterModule was set, the default one holds a null callback, so the
     * presenter throws IllegalStateException on any response until setCallback is called. A
     * missing CoreSdkModule makes checkBuilderRequirement throw IllegalStateException.
     */
    public SessionPresenterProvider build() {
      Preconditions.checkBuilderRequirement(mirovelCoreModule, CoreSdkModule.class);
      // Both modules are optional and fall back to default instances.
      if (sessionPresenterModule == null) {
        sessionPresenterModule = new SessionPresenterModule();
      }
      if (coreModule == null) {
        coreModule = new CoreModule();
      }
      return new DaggerSessionPresenterComponent(mirovelCoreModule, sessionPresenterModule,
          coreModule);
    }

    public Builder setAppComponent(CoreSdkModule mirovelCoreModule) {
      this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModule);
      return this;
    }

    public Builder setModule(SessionPresenterModule sessionPresenterModule) {
      this.sessionPresenterModule = Preconditions.checkNotNull(sessionPresenterModule);
      return this;
    }

    private Builder() {
    }
  }
}
