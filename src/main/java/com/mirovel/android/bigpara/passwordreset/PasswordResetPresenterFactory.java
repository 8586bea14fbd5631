package com.mirovel.android.bigpara.passwordreset;

import core.MirovelCoreModule;
import core.app.di.module.ProvideRequestExecutor;

import dagger.internal.Preconditions;

public final class PasswordResetPresenterFactory implements PasswordResetPresenterProvider {
  private final MirovelCoreModule service;

  private final PasswordResetModule module;

  public static PasswordResetPresenterFactoryBuilder builder() {
    return new PasswordResetPresenterFactoryBuilder();
  }

  @Override
  public PasswordResetPresenter get() {
    return new PasswordResetPresenter(ProvideRequestExecutor.provideRequestExecutor(service), PasswordResetModule_ProvideViewFactory.provideView(module), PasswordResetModule_ProvideModelFactory.provideModel(module));
  }

  private PasswordResetPresenterFactory(MirovelCoreModule service, PasswordResetModule module) {
    this.service = service;
    this.module = module;
  }

  public static final class PasswordResetPresenterFactoryBuilder {
    private MirovelCoreModule service;

    private PasswordResetModule module;

    private PasswordResetPresenterFactoryBuilder() {
    }

    public PasswordResetPresenterProvider build() {
      Preconditions.checkBuilderRequirement(service, MirovelCoreModule.class);
      Preconditions.checkBuilderRequirement(module, PasswordResetModule.class);
      return new PasswordResetPresenterFactory(service, module);
    }

    public PasswordResetPresenterFactoryBuilder setService(MirovelCoreModule service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    public PasswordResetPresenterFactoryBuilder setModule(PasswordResetModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
