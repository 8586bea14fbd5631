package com.mirovel.android.bigpara.credit.presenter;

import shared.core.app.di.CoreComponent;
import core.ProvideLogger;

public final class DaggerPaymentPlanComponent implements PaymentPlanPresenterProvider {
  private final CoreComponent appComponent;

  private final PaymentPlanModule module;

  public static DaggerPaymentPlanComponent.Builder builder() {
    return new DaggerPaymentPlanComponent.Builder();
  }

  @Override
  public PaymentPlanPresenter get() {
    return new PaymentPlanPresenter(ProvideLogger.provideLogger(appComponent), ProvidePaymentPlanServiceFactory.providePaymentPlanService(module), ProvidePaymentPlanListenerFactory.provideListener(module));
  }

  private DaggerPaymentPlanComponent(CoreComponent appComponentParam,
      PaymentPlanModule moduleParam) {
    this.appComponent = appComponentParam;
    this.module = moduleParam;
  }

  public static final class Builder {
    private CoreComponent appComponent;

    private PaymentPlanModule module;

    /**
     * Returns a new {@code PaymentPlanPresenterProvider} built from the modules set on this builder.
     */
    public PaymentPlanPresenterProvider build() {
      e.a.a.a(appComponent, CoreComponent.class);
      e.a.a.a(module, PaymentPlanModule.class);
      return new DaggerPaymentPlanComponent(appComponent, module);
    }

    public DaggerPaymentPlanComponent.Builder setPaymentPlanModule(PaymentPlanModule moduleParam) {
      this.module = e.a.a.b(moduleParam);
      return this;
    }

    public DaggerPaymentPlanComponent.Builder setAppComponent(CoreComponent appComponentParam) {
      this.appComponent = e.a.a.b(appComponentParam);
      return this;
    }

    private Builder() {
    }
  }
}
