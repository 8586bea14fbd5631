/*
 * Wires together everything a ConverterFactory needs. The builder collects an SDK module, a core
 * module and a ConverterModule. get() then takes a request executor, settings, a property store,
 * two code-label lists and the listener from those modules and passes them to the ConverterFactory
 * constructor. The two lists are read from a ConfigCache assembled from the core module plus three
 * SDK-provided services. Call builder(), set the modules, then build() and get().
 */
package com.mirovel.android.bigpara.converter.di;

import com.mirovel.android.bigpara.core.ConfigCache;
import com.mirovel.android.bigpara.core.ConfigCacheFactory;
import com.mirovel.android.bigpara.core.CoreModule;
import com.mirovel.android.core.configuration.model.CodeLabelList;

import core.CoreSdkModule;
import core.ProvideFileStorage;
import core.ProvideLogger;
import core.ProvideQuoteService;
import core.ProvideSessionManager;

final class ConverterComponent implements ConverterFactory.Component {
  private final CoreSdkModule appComponent;

  private final ConverterModule converterModule;

  private final CoreModule coreModule;

  /**
   * Builds the ConfigCache from the core module and the SDK's session manager, file storage and
   * quote service. Both createFirstConfig and createSecondConfig call it, so one get() invokes
   * provideConfigCache twice.
   */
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
    // Arguments follow the ConverterFactory constructor order: the ProvideLogger value fills the
    // RequestExecutor slot and the ProvideQuoteService value fills the PortalPropertyStore slot.
    // Each call constructs a new converter.
    return new ConverterFactory(ProvideLogger.provideLogger(appComponent), ProvideSettingsFactory.provideSettings(converterModule), ProvideQuoteService.provideQuoteService(appComponent), createFirstConfig(), createSecondConfig(), ProvideConverterFactory.provideConverter(converterModule));
  }

  private ConverterComponent(CoreSdkModule appComponentParam, CoreModule coreModuleParam,
      ConverterModule converterModuleParam) {
    this.appComponent = appComponentParam;
    this.converterModule = converterModuleParam;
    this.coreModule = coreModuleParam;
  }

  static final class Builder {
    private CoreSdkModule appComponent;

    private ConverterModule converterModule;

    private CoreModule coreModule;

    /**
     * Stores the CoreModule used for the ConfigCache. A null argument throws NullPointerException
     * here rather than falling back to the default CoreModule at build().
     */
    public ConverterComponent.Builder setNetworkModule(CoreModule coreModuleParam) {
      this.coreModule = dagger.internal.Preconditions.checkNotNull(coreModuleParam);
      return this;
    }

    /**
     * Returns a new component built from the modules set on this builder; the core module
     * falls back to a default instance when none was set.
     */
    public ConverterFactory.Component build() {
      // A missing app component or converter module makes checkBuilderRequirement throw
      // IllegalStateException naming that module's class.
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
      if (coreModule  == null) {
        this.coreModule = new CoreModule();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(converterModule, ConverterModule.class);
      return new ConverterComponent(appComponent, coreModule, converterModule);
    }

    public ConverterComponent.Builder setAppComponent(CoreSdkModule appComponentParam) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    public ConverterComponent.Builder setConverterModule(ConverterModule converterModuleParam) {
      this.converterModule = dagger.internal.Preconditions.checkNotNull(converterModuleParam);
      return this;
    }

    private Builder() {
    }
  }
}
