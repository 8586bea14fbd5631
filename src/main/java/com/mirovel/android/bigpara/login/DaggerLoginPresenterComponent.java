/*
 * Assembles a LoginPresenter from a CoreSdkModule, an optional CoreModule and a
 * LoginPresenterModule that the Builder gathers. get builds the request executor, the
 * FacebookLoginRequest, the module's callback, a PreferencesStore, an AppCache and a ConfigCache.
 * The two stores are derived from CoreSdkModule services combined with the core module. No
 * instance is kept between calls, so each get asks every provider again and returns a new
 * presenter.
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

public final class DaggerLoginPresenterComponent implements LoginPresenterProvider {

  private final CoreSdkModule mirovelCoreModule;
  private final LoginPresenterModule loginPresenterModule;
  private final CoreModule coreModule;

  /**
   * Combines the core module with the session manager, file storage and quote service taken from
   * CoreSdkModule; it runs once per get.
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
   * fills the AppCache parameter. The callback is read straight from the module with no null
   * check, unlike the request, which goes through a checking factory.
   */
  @Override public LoginPresenter get() {
    return new LoginPresenter(ProvideLogger.provideLogger(mirovelCoreModule),
        LoginPresenterRequestFactory.provideRequest(loginPresenterModule),
        loginPresenterModule.getCallback(), preferencesStore(),
        ProvideAlertService.provideAlertService(mirovelCoreModule), configCache());
  }

  private DaggerLoginPresenterComponent(CoreSdkModule mirovelCoreModule, CoreModule coreModule,
      LoginPresenterModule loginPresenterModule) {
    this.mirovelCoreModule = mirovelCoreModule;
    this.loginPresenterModule = loginPresenterModule;
    this.coreModule = coreModule;
  }

  public static final class Builder {
    private CoreSdkModule mirovelCoreModule;
    private CoreModule coreModule;
    private LoginPresenterModule loginPresenterModule;

    public Builder setServiceModule(CoreModule coreModule) {
      this.coreModule = Preconditions.checkNotNull(coreModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException when the CoreSdkModule or the
     * LoginPresenterModule setter was never called; the setters themselves reject null with
     * NullPointerException.
     */
    public LoginPresenterProvider build() {
      Preconditions.checkBuilderRequirement(mirovelCoreModule, CoreSdkModule.class);
      // The service module is optional and falls back to a default instance.
      if (coreModule == null) {
        coreModule = new CoreModule();
      }
      Preconditions.checkBuilderRequirement(loginPresenterModule, LoginPresenterModule.class);
      return new DaggerLoginPresenterComponent(mirovelCoreModule, coreModule, loginPresenterModule);
    }

    public Builder setModule(LoginPresenterModule loginPresenterModule) {
      this.loginPresenterModule = Preconditions.checkNotNull(loginPresenterModule);
      return this;
    }

    public Builder setAppComponent(CoreSdkModule mirovelCoreModule) {
      this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModule);
      return this;
    }

    private Builder() {
    }
  }
}
