/*
 * Assembles a PaymentPlanPresenter from a CoreSdkModule and a PaymentPlanModule, both of which
 * build() requires. get() passes the SDK's ProvideLogger value as the RequestExecutor, together
 * with the payment request and listener taken from the PaymentPlanModule. Call builder(), set both
 * modules in any order, then build() and get().
 */
package com.mirovel.android.bigpara.credit.presenter;

import core.CoreSdkModule;
import core.ProvideLogger;

public final class DaggerPaymentPlanComponent implements PaymentPlanPresenterProvider {
  private final CoreSdkModule appComponent;

  private final PaymentPlanModule module;

  public static DaggerPaymentPlanComponent.Builder builder() {
    return new DaggerPaymentPlanComponent.Builder();
  }

  @Override
  public PaymentPlanPresenter get() {
    // Each call constructs a new presenter and calls PaymentPlanModule.provideService again for
    // its request.
    return new PaymentPlanPresenter(ProvideLogger.provideLogger(appComponent), ProvidePaymentPlanServiceFactory.providePaymentPlanService(module), ProvidePaymentPlanListenerFactory.provideListener(module));
  }

  private DaggerPaymentPlanComponent(CoreSdkModule appComponentParam,
      PaymentPlanModule moduleParam) {
    this.appComponent = appComponentParam;
    this.module = moduleParam;
  }

  public static final class Builder {
    private CoreSdkModule appComponent;

    private PaymentPlanModule module;

    /**
     * Returns a new {@code PaymentPlanPresenterProvider} built from the modules set on this builder.
     */
    public PaymentPlanPresenterProvider build() {
      // If either module is unset, checkBuilderRequirement throws IllegalStateException naming the
      // missing class.
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(module, PaymentPlanModule.class);
      return new DaggerPaymentPlanComponent(appComponent, module);
    }

    public DaggerPaymentPlanComponent.Builder setPaymentPlanModule(PaymentPlanModule moduleParam) {
      // A null module throws NullPointerException immediately rather than at build().
      this.module = dagger.internal.Preconditions.checkNotNull(moduleParam);
      return this;
    }

    public DaggerPaymentPlanComponent.Builder setAppComponent(CoreSdkModule appComponentParam) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    private Builder() {
    }
  }
}
