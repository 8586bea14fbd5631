/*
 * Creates TwitterTimelinePresenter instances for the TwitterTimelinePresenterFactory contract from
 * the app component and a TwitterNewsParams module. Each createPresenter() call constructs a new
 * presenter from the app logger. It also passes in the news type, profile request, timeline
 * request and view taken from the params.
 */
package com.mirovel.android.bigpara.model.twitter;

import core.CoreSdkModule;
import core.ProvideLogger;

import dagger.internal.Preconditions;

public final class TwitterServiceFactory implements TwitterTimelinePresenterFactory {
  private final CoreSdkModule appComponent;

  /**
   * Supplies the news type, both requests and the view handed to every presenter.
   */
  private final TwitterNewsParams dataModule;

  /**
   * Creates a new builder of TwitterServiceFactory factories.
   */
  public static TwitterServiceFactoryBuilder builder() {
    return new TwitterServiceFactoryBuilder();
  }

  @Override
  public TwitterTimelinePresenter createPresenter() {
    return new TwitterTimelinePresenter(ProvideLogger.provideLogger(appComponent), TwitterNewsTypeProvider.proxyGetNewsType(dataModule), TwitterProfileRequestProvider.proxyGetProfileRequest(dataModule), TwitterTimelineRequestProvider.proxyGetTimelineRequest(dataModule), TwitterNewsViewProvider.proxyGetView(dataModule));
  }

  private TwitterServiceFactory(CoreSdkModule appComponent, TwitterNewsParams dataModule) {
    this.appComponent = appComponent;
    this.dataModule = dataModule;
  }

  public static final class TwitterServiceFactoryBuilder {
    private CoreSdkModule appComponent;

    private TwitterNewsParams dataModule;

    private TwitterServiceFactoryBuilder() {
    }

    public TwitterServiceFactoryBuilder setAppComponent(CoreSdkModule appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public TwitterServiceFactoryBuilder setDataModule(TwitterNewsParams dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    /**
     * Both modules are mandatory here, unlike in the request factories. A missing one fails in
     * checkBuilderRequirement, and the setters already reject null.
     */
    public TwitterTimelinePresenterFactory build() {
      Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
      Preconditions.checkBuilderRequirement(dataModule, TwitterNewsParams.class);
      return new TwitterServiceFactory(appComponent, dataModule);
    }
  }
}
