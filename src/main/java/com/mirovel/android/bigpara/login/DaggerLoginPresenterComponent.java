package com.mirovel.android.bigpara.login;

import com.mirovel.android.bigpara.core.ConfigCache;
import com.mirovel.android.bigpara.core.ConfigCacheFactory;
import com.mirovel.android.bigpara.core.CoreModule;
import com.mirovel.android.bigpara.core.PreferencesFactory;
import com.mirovel.android.bigpara.core.PreferencesStore;

import core.MirovelCoreModule;
import app.sdk.mirovel.core.ProvideAppCache;
import core.ProvideFileStorage;
import core.ProvideKeyValueStore;
import core.ProvideQuoteService;
import app.sdk.mirovel.core.ProvideRequestExecutor;
import core.ProvideSessionManager;
import dagger.internal.Preconditions;

public final class DaggerLoginPresenterComponent implements LoginPresenterProvider {

  private final MirovelCoreModule mirovelCoreModule;
  private final LoginPresenterModule loginPresenterModule;
  private final CoreModule coreModule;

  private ConfigCache configCache() {
    return ConfigCacheFactory.provide(coreModule, ProvideFileStorage.provide(mirovelCoreModule),
        ProvideKeyValueStore.provide(mirovelCoreModule), ProvideQuoteService.provide(mirovelCoreModule));
  }

  private PreferencesStore preferencesStore() {
    return PreferencesFactory.provide(coreModule, ProvideKeyValueStore.provide(mirovelCoreModule),
        ProvideSessionManager.provide(mirovelCoreModule));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override public LoginPresenter get() {
    return new LoginPresenter(ProvideRequestExecutor.provide(mirovelCoreModule),
        LoginPresenterRequestFactory.provideRequest(loginPresenterModule),
        loginPresenterModule.getCallback(), preferencesStore(),
        ProvideAppCache.provide(mirovelCoreModule), configCache());
  }

  private DaggerLoginPresenterComponent(MirovelCoreModule mirovelCoreModule, CoreModule coreModule,
      LoginPresenterModule loginPresenterModule) {
    this.mirovelCoreModule = mirovelCoreModule;
    this.loginPresenterModule = loginPresenterModule;
    this.coreModule = coreModule;
  }

  public static final class Builder {
    private MirovelCoreModule mirovelCoreModule;
    private CoreModule coreModule;
    private LoginPresenterModule loginPresenterModule;

    public Builder setServiceModule(CoreModule coreModule) {
      this.coreModule = Preconditions.checkNotNull(coreModule);
      return this;
    }

    public LoginPresenterProvider build() {
      Preconditions.checkBuilderRequirement(mirovelCoreModule, MirovelCoreModule.class);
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

    public Builder setAppComponent(MirovelCoreModule mirovelCoreModule) {
      this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModule);
      return this;
    }

    private Builder() {
    }
  }
}
