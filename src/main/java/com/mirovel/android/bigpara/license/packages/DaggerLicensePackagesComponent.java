package com.mirovel.android.bigpara.license.packages;

import core.MirovelCoreModule;
import core.ProvideLogger;

public final class DaggerLicensePackagesComponent implements LicensePackagesPresenterFactory {
  private final MirovelCoreModule networkModule;

  private final LicensePackagesModule module;

  private DaggerLicensePackagesComponent(LicensePackagesModule module, MirovelCoreModule networkModule) {
    this.networkModule = networkModule;
    this.module = module;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public LicensePackagesPresenter get() {
    return new LicensePackagesPresenter(
        ProvideLogger.proxyProvideLogger(networkModule),
        LicensePackagesModuleProvideRepositoryFactory.proxyProvideRepository(module),
        LicensePackagesModuleProvideViewFactory.proxyProvideView(module));
  }

  public static final class Builder {
    private LicensePackagesModule module;

    private MirovelCoreModule networkModule;

    private Builder() {
    }

    public Builder setModule(LicensePackagesModule module) {
      e.a.a.b(module);
      this.module = module;
      return this;
    }

    public Builder setNetworkModule(MirovelCoreModule networkModule) {
      e.a.a.b(networkModule);
      this.networkModule = networkModule;
      return this;
    }

    public LicensePackagesPresenterFactory build() {
      e.a.a.a(module, LicensePackagesModule.class);
      e.a.a.a(networkModule, MirovelCoreModule.class);
      return new DaggerLicensePackagesComponent(module, networkModule);
    }
  }
}
