/*
 * Builds ExpertCommentPresenter from an ExpertCommentModule and a CoreSdkModule, and both must be
 * set on the Builder before build. get makes a new presenter on each call. It takes the executor
 * from the app module, and the request, view and split flag from the module.
 */
package com.mirovel.android.bigpara.expertcomment;

import core.CoreSdkModule;
import core.ProvideLogger;

import dagger.internal.Preconditions;

public final class ExpertCommentPresenterFactory implements ExpertCommentPresenterProvider {
  private final CoreSdkModule appModule;

  private final ExpertCommentModule module;

  private ExpertCommentPresenterFactory(ExpertCommentModule module, CoreSdkModule appModule) {
    this.appModule = appModule;
    this.module = module;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public ExpertCommentPresenter get() {
    return new ExpertCommentPresenter(
        ProvideLogger.provideLogger(appModule),
        ProvideRequestFactory.provideRequest(module),
        ProvideViewFactory.provideView(module),
        module.isSplit());
  }

  public static final class Builder {
    private ExpertCommentModule module;

    private CoreSdkModule appModule;

    private Builder() {}

    public ExpertCommentPresenterProvider build() {
      // build throws through checkBuilderRequirement when either module was never set; the setters
      // already reject null with checkNotNull.
      Preconditions.checkBuilderRequirement(module, ExpertCommentModule.class);
      Preconditions.checkBuilderRequirement(appModule, CoreSdkModule.class);
      return new ExpertCommentPresenterFactory(module, appModule);
    }

    public Builder setModule(ExpertCommentModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppModule(CoreSdkModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
