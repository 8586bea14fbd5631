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

public final class DaggerSessionPresenterComponent implements SessionPresenterProvider {

  private final SessionPresenterModule sessionPresenterModule;
  private final MirovelCoreModule mirovelCoreModule;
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

  @Override public SessionPresenter get() {
    return new SessionPresenter(sessionPresenterModule.getCallback(),
        ProvideRequestExecutor.provide(mirovelCoreModule),
        SessionPresenterModuleFactory.provideRequest(sessionPresenterModule), preferencesStore(),
        ProvideAppCache.provide(mirovelCoreModule), configCache());
  }

  private DaggerSessionPresenterComponent(MirovelCoreModule mirovelCoreModule,
      SessionPresenterModule sessionPresenterModule, CoreModule coreModule) {
    this.sessionPresenterModule = sessionPresenterModule;
    this.mirovelCoreModule = mirovelCoreModule;
    this.coreModule = coreModule;
  }

  public static final class Builder {
    private MirovelCoreModule mirovelCoreModule;
    private SessionPresenterModule sessionPresenterModule;
    private CoreModule coreModule;

    public Builder setServiceModule(CoreModule coreModule) {
      this.coreModule = Preconditions.checkNotNull(coreModule);
      return this;
    }

    public SessionPresenterProvider build() {
      Preconditions.checkBuilderRequirement(mirovelCoreModule, MirovelCoreModule.class);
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

    public Builder setAppComponent(MirovelCoreModule mirovelCoreModule) {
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
