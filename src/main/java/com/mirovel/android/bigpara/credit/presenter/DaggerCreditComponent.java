package com.mirovel.android.bigpara.credit.presenter;

import shared.core.app.di.CoreComponent;
import core.ProvideLogger;

public final class DaggerCreditComponent implements CreditPresenterProvider {
  private final CoreComponent appComponent;

  private final CreditModule module;

  public static DaggerCreditComponent.Builder builder() {
    return new DaggerCreditComponent.Builder();
  }

  @Override
  public CreditPresenter get() {
    return new CreditPresenter(ProvideLogger.provideLogger(appComponent), ProvideCreditServiceFactory.provideCreditService(module), ProvideCreditListenerFactory.provideListener(module));
  }

  private DaggerCreditComponent(CoreComponent appComponentParam, CreditModule moduleParam) {
    this.appComponent = appComponentParam;
    this.module = moduleParam;
  }

  public static final class Builder {
    private CoreComponent appComponent;

    private CreditModule module;

    /**
     * Returns a new {@code CreditPresenterProvider} built from the modules set on this builder.
     */
    public CreditPresenterProvider build() {
      e.a.a.a(appComponent, CoreComponent.class);
      e.a.a.a(module, CreditModule.class);
      return new DaggerCreditComponent(appComponent, module);
    }

    public DaggerCreditComponent.Builder setCreditModule(CreditModule moduleParam) {
      this.module = e.a.a.b(moduleParam);
      return this;
    }

    public DaggerCreditComponent.Builder setAppComponent(CoreComponent appComponentParam) {
      this.appComponent = e.a.a.b(appComponentParam);
      return this;
    }

    private Builder() {
    }
  }
}
