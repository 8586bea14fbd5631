/*
 * Assembles a LicensePackagesPresenter from two modules: the Builder collects a
 * LicensePackagesModule and a CoreSdkModule, build() checks that both are present, and get() takes
 * the executor, the request repository and the view callback from them and passes all three to the
 * presenter constructor.
 */
package com.mirovel.android.bigpara.license.packages;

import core.CoreSdkModule;
import core.ProvideLogger;

public final class DaggerLicensePackagesComponent implements LicensePackagesPresenterFactory {
  private final CoreSdkModule networkModule;

  private final LicensePackagesModule module;

  private DaggerLicensePackagesComponent(LicensePackagesModule module, CoreSdkModule networkModule) {
    this.networkModule = networkModule;
    this.module = module;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call builds a new presenter and asks the module for a repository again. Presenters from
   * two calls therefore share the same view callback, because getView() returns the same stored
   * field.
   */
  @Override
  public LicensePackagesPresenter get() {
    return new LicensePackagesPresenter(
        ProvideLogger.provideLogger(networkModule),
        LicensePackagesModuleProvideRepositoryFactory.proxyProvideRepository(module),
        LicensePackagesModuleProvideViewFactory.proxyProvideView(module));
  }

  public static final class Builder {
    private LicensePackagesModule module;

    private CoreSdkModule networkModule;

    private Builder() {
    }

    public Builder setModule(LicensePackagesModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      this.module = module;
      return this;
    }

    public Builder setNetworkModule(CoreSdkModule networkModule) {
      dagger.internal.Preconditions.checkNotNull(networkModule);
      this.networkModule = networkModule;
      return this;
    }

    /**
     * Both modules are required: checkBuilderRequirement fails when either setter was not called,
     * so a partly built component never reaches get().
     */
    public LicensePackagesPresenterFactory build() {
      dagger.internal.Preconditions.checkBuilderRequirement(module, LicensePackagesModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(networkModule, CoreSdkModule.class);
      return new DaggerLicensePackagesComponent(module, networkModule);
    }
  }
}
