/*
 * Assembles a LoginPresenter from the core SDK module and a LoginPresenterModule. The builder
 * requires both. get takes the callback and model from the presenter module and the executor from
 * ProvideLogger on the core module.
 */
package com.mirovel.android.bigpara.login.presenter;

import core.CoreSdkModule;
import core.ProvideLogger;

import dagger.internal.Preconditions;

public final class LoginPresenterFactory implements LoginPresenterProvider {
  private final CoreSdkModule appComponent;

  private final LoginPresenterModule presenterModule;

  @Override
  public LoginPresenter get() {
    // Each call builds a new presenter with a new request model, because the module creates one
    // per request.
    return new LoginPresenter(LoginCallbackProvider.provideCallback(presenterModule), ProvideLogger.provideLogger(appComponent), LoginModelProvider.provideLoginModel(presenterModule));
  }

  public static Builder builder() {
    return new Builder();
  }

  private LoginPresenterFactory(CoreSdkModule appComponent, LoginPresenterModule presenterModule) {
    this.presenterModule = presenterModule;
    this.appComponent = appComponent;
  }

  public static final class Builder {
    private LoginPresenterModule presenterModule;

    private CoreSdkModule appComponent;

    /**
     * Throws IllegalStateException if either module was never set. The setters already reject null
     * with NullPointerException.
     */
    public LoginPresenterProvider build() {
      Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
      Preconditions.checkBuilderRequirement(presenterModule, LoginPresenterModule.class);
      return new LoginPresenterFactory(appComponent, presenterModule);
    }

    public Builder setPresenterModule(LoginPresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder setAppComponent(CoreSdkModule appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    private Builder() {
    }
  }
}
