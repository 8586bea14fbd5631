/*
 * Assembles a PasswordResetPresenter from an SDK module and a PasswordResetModule collected by a
 * builder. build refuses to continue unless both were set. Each get call creates a new presenter,
 * looks up the executor again and obtains a new request object through the module.
 */
package com.mirovel.android.bigpara.passwordreset;

import core.CoreSdkModule;
import core.ProvideLogger;

import dagger.internal.Preconditions;

public final class PasswordResetPresenterFactory implements PasswordResetPresenterProvider {
  private final CoreSdkModule service;

  private final PasswordResetModule module;

  public static PasswordResetPresenterFactoryBuilder builder() {
    return new PasswordResetPresenterFactoryBuilder();
  }

  @Override
  public PasswordResetPresenter get() {
    return new PasswordResetPresenter(ProvideLogger.provideLogger(service), PasswordResetModule_ProvideViewFactory.provideView(module), PasswordResetModule_ProvideModelFactory.provideModel(module));
  }

  private PasswordResetPresenterFactory(CoreSdkModule service, PasswordResetModule module) {
    this.service = service;
    this.module = module;
  }

  public static final class PasswordResetPresenterFactoryBuilder {
    private CoreSdkModule service;

    private PasswordResetModule module;

    private PasswordResetPresenterFactoryBuilder() {
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the missing class when either
     * setter was skipped.
     */
    public PasswordResetPresenterProvider build() {
      Preconditions.checkBuilderRequirement(service, CoreSdkModule.class);
      Preconditions.checkBuilderRequirement(module, PasswordResetModule.class);
      return new PasswordResetPresenterFactory(service, module);
    }

    /**
     * Rejects null at once with a NullPointerException instead of waiting for build.
     */
    public PasswordResetPresenterFactoryBuilder setService(CoreSdkModule service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    public PasswordResetPresenterFactoryBuilder setModule(PasswordResetModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
