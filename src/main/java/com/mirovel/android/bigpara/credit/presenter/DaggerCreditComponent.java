/*
 * Assembles a CreditPresenter from two modules, a CoreSdkModule and a CreditModule, both of which
 * the builder requires. get() passes the SDK's ProvideLogger value as the RequestExecutor,
 * together with the request and listener taken from the CreditModule. Call builder(), set both
 * modules in any order, then build() and get().
 */
package com.mirovel.android.bigpara.credit.presenter;

import core.CoreSdkModule;
import core.ProvideLogger;

public final class DaggerCreditComponent implements CreditPresenterProvider {
  private final CoreSdkModule appComponent;

  private final CreditModule module;

  public static DaggerCreditComponent.Builder builder() {
    return new DaggerCreditComponent.Builder();
  }

  @Override
  public CreditPresenter get() {
    // Every call constructs a new presenter and calls CreditModule.provideService again for its
    // request.
    return new CreditPresenter(ProvideLogger.provideLogger(appComponent), ProvideCreditServiceFactory.provideCreditService(module), ProvideCreditListenerFactory.provideListener(module));
  }

  private DaggerCreditComponent(CoreSdkModule appComponentParam, CreditModule moduleParam) {
    this.appComponent = appComponentParam;
    this.module = moduleParam;
  }

  public static final class Builder {
    private CoreSdkModule appComponent;

    private CreditModule module;

    /**
     * Returns a new {@code CreditPresenterProvider} built from the modules set on this builder.
     */
    public CreditPresenterProvider build() {
      // Either module left unset makes checkBuilderRequirement throw IllegalStateException naming
      // the missing class.
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(module, CreditModule.class);
      return new DaggerCreditComponent(appComponent, module);
    }

    public DaggerCreditComponent.Builder setCreditModule(CreditModule moduleParam) {
      // A null module throws NullPointerException here rather than at build().
      this.module = dagger.internal.Preconditions.checkNotNull(moduleParam);
      return this;
    }

    public DaggerCreditComponent.Builder setAppComponent(CoreSdkModule appComponentParam) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    private Builder() {
    }
  }
}
