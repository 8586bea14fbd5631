/*
 * Assembles a PermissionChecker from the CoreSdkModule alone. build throws IllegalStateException
 * unless setAppComponent was called, and each get builds a new checker.
 */
package com.mirovel.android.bigpara.permission;

import core.CoreSdkModule;
import core.ProvideQuoteService;
import dagger.internal.Preconditions;

public final class DaggerPermissionCheckerComponent implements PermissionCheckerProvider {

  private final CoreSdkModule mirovelCoreModule;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * ProvideQuoteService's result is the PortalPropertyStore that PermissionChecker reads
   * permissions from.
   */
  @Override public PermissionChecker get() {
    return new PermissionChecker(ProvideQuoteService.provideQuoteService(mirovelCoreModule));
  }

  private DaggerPermissionCheckerComponent(CoreSdkModule mirovelCoreModule) {
    this.mirovelCoreModule = mirovelCoreModule;
  }

  public static final class Builder {
    private CoreSdkModule mirovelCoreModule;

    public PermissionCheckerProvider build() {
      Preconditions.checkBuilderRequirement(mirovelCoreModule, CoreSdkModule.class);
      return new DaggerPermissionCheckerComponent(mirovelCoreModule);
    }

    /**
     * Rejects null with NullPointerException, so build's requirement check fails only when this
     * setter was never called.
     */
    public Builder setAppComponent(CoreSdkModule mirovelCoreModule) {
      this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModule);
      return this;
    }

    private Builder() {
    }
  }
}
