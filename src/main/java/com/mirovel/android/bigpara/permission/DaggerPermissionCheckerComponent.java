package com.mirovel.android.bigpara.permission;

import core.MirovelCoreModule;
import core.ProvideQuoteService;
import dagger.internal.Preconditions;

public final class DaggerPermissionCheckerComponent implements PermissionCheckerProvider {

  private final MirovelCoreModule mirovelCoreModule;

  public static Builder builder() {
    return new Builder();
  }

  @Override public PermissionChecker get() {
    return new PermissionChecker(ProvideQuoteService.provide(mirovelCoreModule));
  }

  private DaggerPermissionCheckerComponent(MirovelCoreModule mirovelCoreModule) {
    this.mirovelCoreModule = mirovelCoreModule;
  }

  public static final class Builder {
    private MirovelCoreModule mirovelCoreModule;

    public PermissionCheckerProvider build() {
      Preconditions.checkBuilderRequirement(mirovelCoreModule, MirovelCoreModule.class);
      return new DaggerPermissionCheckerComponent(mirovelCoreModule);
    }

    public Builder setAppComponent(MirovelCoreModule mirovelCoreModule) {
      this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModule);
      return this;
    }

    private Builder() {
    }
  }
}
