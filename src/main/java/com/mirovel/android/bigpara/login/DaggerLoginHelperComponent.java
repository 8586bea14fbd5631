/*
 * Assembles a LoginHelper from three modules. The Builder collects a CoreModule, a CoreSdkModule
 * and a LoginModule, build checks them, and get asks the static provider classes for each
 * constructor argument. CoreSdkModule supplies the session manager, file storage, quote service
 * and key-value store, which are combined with the core module into the ConfigCache and
 * PreferencesStore. LoginModule supplies the two presenters, the Facebook helper and the caller's
 * callback. Nothing is cached here, so every get call asks each provider again and constructs a
 * new LoginHelper.
 */
package com.mirovel.android.bigpara.login;

import com.mirovel.android.bigpara.core.ConfigCache;
import com.mirovel.android.bigpara.core.ConfigCacheFactory;
import com.mirovel.android.bigpara.core.CoreModule;
import com.mirovel.android.bigpara.core.PreferencesFactory;
import com.mirovel.android.bigpara.core.PreferencesStore;

import core.CoreSdkModule;
import core.ProvideFileStorage;
import core.ProvideKeyValueStore;
import core.ProvideQuoteService;
import core.ProvideSessionManager;
import dagger.internal.Preconditions;

public final class DaggerLoginHelperComponent implements LoginHelperProvider {

  private final LoginModule loginModule;
  private final CoreSdkModule mirovelCoreModule;
  private final CoreModule coreModule;

  /**
   * Combines the core module with three services from CoreSdkModule; get calls this once for each
   * LoginHelper it builds.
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
   * The argument order must match the LoginHelper constructor: login presenter, Facebook helper,
   * session presenter, callback, preferences, then config cache.
   */
  @Override public LoginHelper get() {
    return new LoginHelper(LoginModuleLoginPresenterFactory.provideLoginPresenter(loginModule),
        LoginModuleFacebookHelperFactory.provideFacebookHelper(loginModule),
        LoginModuleSessionPresenterFactory.provideSessionPresenter(loginModule),
        LoginModuleCallbackFactory.provideCallback(loginModule), preferencesStore(), configCache());
  }

  private DaggerLoginHelperComponent(CoreModule coreModule, CoreSdkModule mirovelCoreModule,
      LoginModule loginModule) {
    this.loginModule = loginModule;
    this.mirovelCoreModule = mirovelCoreModule;
    this.coreModule = coreModule;
  }

  public static final class Builder {
    private CoreModule coreModule;
    private CoreSdkModule mirovelCoreModule;
    private LoginModule loginModule;

    public Builder setServiceModule(CoreModule coreModule) {
      this.coreModule = Preconditions.checkNotNull(coreModule);
      return this;
    }

    /**
     * Setter order does not matter. The setters already reject null with NullPointerException, so
     * checkBuilderRequirement throws IllegalStateException only when setAppComponent or setModule
     * was never called.
     */
    public LoginHelperProvider build() {
      // The service module is optional and falls back to a default instance.
      if (coreModule == null) {
        coreModule = new CoreModule();
      }
      Preconditions.checkBuilderRequirement(mirovelCoreModule, CoreSdkModule.class);
      Preconditions.checkBuilderRequirement(loginModule, LoginModule.class);
      return new DaggerLoginHelperComponent(coreModule, mirovelCoreModule, loginModule);
    }

    public Builder setAppComponent(CoreSdkModule mirovelCoreModule) {
      this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModule);
      return this;
    }

    public Builder setModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    private Builder() {
    }
  }
}
