package com.mirovel.android.bigpara.model.twitter;

import core.MirovelCoreModule;
import core.ProvideLogger;

import dagger.internal.Preconditions;

public final class TwitterServiceFactory implements TwitterTimelinePresenterFactory {
  private final MirovelCoreModule appComponent;

  private final TwitterNewsParams dataModule;

  /**
   * Creates a new builder of TwitterServiceFactory factories.
   */
  public static TwitterServiceFactoryBuilder builder() {
    return new TwitterServiceFactoryBuilder();
  }

  @Override
  public TwitterTimelinePresenter createPresenter() {
    return new TwitterTimelinePresenter(ProvideLogger.provideLogger(appComponent), TwitterNewsTypeProvider.provideNewsType(dataModule), TwitterProfileRequestProvider.provideProfileRequest(dataModule), TwitterTimelineRequestProvider.provideTimelineRequest(dataModule), TwitterNewsViewProvider.provideView(dataModule));
  }

  private TwitterServiceFactory(MirovelCoreModule appComponent, TwitterNewsParams dataModule) {
    this.appComponent = appComponent;
    this.dataModule = dataModule;
  }

  public static final class TwitterServiceFactoryBuilder {
    private MirovelCoreModule appComponent;

    private TwitterNewsParams dataModule;

    private TwitterServiceFactoryBuilder() {
    }

    public TwitterServiceFactoryBuilder setAppComponent(MirovelCoreModule appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public TwitterServiceFactoryBuilder setDataModule(TwitterNewsParams dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public TwitterTimelinePresenterFactory build() {
      Preconditions.checkBuilderRequirement(appComponent, MirovelCoreModule.class);
      Preconditions.checkBuilderRequirement(dataModule, TwitterNewsParams.class);
      return new TwitterServiceFactory(appComponent, dataModule);
    }
  }
}
