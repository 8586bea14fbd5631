package com.mirovel.android.bigpara.converter.di;

import com.mirovel.android.bigpara.core.ConfigCache;
import com.mirovel.android.bigpara.core.ConfigCacheFactory;
import com.mirovel.android.bigpara.core.CoreModule;
import com.mirovel.android.core.configuration.model.CodeLabelList;

import shared.core.app.di.CoreComponent;
import core.ProvideFileStorage;
import core.ProvideLogger;
import core.ProvideQuoteService;
import core.ProvideSessionManager;

final class ConverterComponent implements ConverterFactory.Component {
  private final CoreComponent appComponent;

  private final ConverterModule converterModule;

  private final CoreModule coreModule;

  private ConfigCache buildServiceConfig() {
    return ConfigCacheFactory.provideConfigCache(coreModule, ProvideSessionManager.provideSessionManager(appComponent), ProvideFileStorage.provideFileStorage(appComponent), ProvideQuoteService.provideQuoteService(appComponent));
  }

  public static ConverterComponent.Builder builder() {
    return new ConverterComponent.Builder();
  }

  private CodeLabelList createFirstConfig() {
    return ProvideFirstConfigFactory.provideFirstConfig(converterModule, buildServiceConfig());
  }

  private CodeLabelList createSecondConfig() {
    return ProvideSecondConfigFactory.provideSecondConfig(converterModule, buildServiceConfig());
  }

  @Override
  public ConverterFactory get() {
    return new ConverterFactory(ProvideLogger.provideLogger(appComponent), ProvideSettingsFactory.provideSettings(converterModule), ProvideQuoteService.provideQuoteService(appComponent), createFirstConfig(), createSecondConfig(), ProvideConverterFactory.provideConverter(converterModule));
  }

  private ConverterComponent(CoreComponent appComponentParam, CoreModule coreModuleParam,
      ConverterModule converterModuleParam) {
    this.appComponent = appComponentParam;
    this.converterModule = converterModuleParam;
    this.coreModule = coreModuleParam;
  }

  static final class Builder {
    private CoreComponent appComponent;

    private ConverterModule converterModule;

    private CoreModule coreModule;

    public ConverterComponent.Builder setNetworkModule(CoreModule coreModuleParam) {
      this.coreModule = e.a.a.b(coreModuleParam);
      return this;
    }

    /**
     * Returns a new component built from the modules set on this builder; the core module
     * falls back to a default instance when none was set.
     */
    public ConverterFactory.Component build() {
      e.a.a.a(appComponent, CoreComponent.class);
      if (coreModule  == null) {
        this.coreModule = new CoreModule();
      }
      e.a.a.a(converterModule, ConverterModule.class);
      return new ConverterComponent(appComponent, coreModule, converterModule);
    }

    public ConverterComponent.Builder setAppComponent(CoreComponent appComponentParam) {
      this.appComponent = e.a.a.b(appComponentParam);
      return this;
    }

    public ConverterComponent.Builder setConverterModule(ConverterModule converterModuleParam) {
      this.converterModule = e.a.a.b(converterModuleParam);
      return this;
    }

    private Builder() {
    }
  }
}
