/*
 * Builds NewsDetailPresenter instances from a core SDK module and a NewsDetailPresenterArgs. The
 * builder requires both values before build. get then gathers the executor, request and callback
 * from their factory methods and passes them to the presenter's constructor.
 */
package com.mirovel.android.bigpara.news.article;

import dagger.internal.Preconditions;
import core.CoreSdkModule;
import core.ProvideLogger;

@SuppressWarnings("all")
public final class NewsDetailPresenterComponent implements NewsDetailPresenterProvider {
  private final CoreSdkModule appComponent;

  private final NewsDetailPresenterArgs args;

  private NewsDetailPresenterComponent(NewsDetailPresenterArgs arguments, CoreSdkModule appComponent) {
    this.appComponent = appComponent;
    this.args = arguments;
  }

  public static NewsDetailPresenterComponentBuilder builder() {
    return new NewsDetailPresenterComponentBuilder();
  }

  @Override
  public NewsDetailPresenter get() {
    // The executor comes from ProvideLogger.provideLogger on the app module. RequestFactory
    // creates a new request on every call, so two get calls yield two independent presenters.
    return new NewsDetailPresenter(ProvideLogger.provideLogger(appComponent), RequestFactory.provideRequest(args), CallbackFactory.provideCallback(args));
  }

  public static final class NewsDetailPresenterComponentBuilder {
    private NewsDetailPresenterArgs args;

    private CoreSdkModule appComponent;

    private NewsDetailPresenterComponentBuilder() {
    }

    /**
     * checkBuilderRequirement throws if either setter was never called. No default is substituted
     * for these values.
     */
    public NewsDetailPresenterProvider build() {
      Preconditions.checkBuilderRequirement(args, NewsDetailPresenterArgs.class);
      Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
      return new NewsDetailPresenterComponent(args, appComponent);
    }

    /**
     * Both setters reject null immediately, so a null value fails here rather than at build.
     */
    public NewsDetailPresenterComponentBuilder setAppComponent(CoreSdkModule component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public NewsDetailPresenterComponentBuilder setArgs(NewsDetailPresenterArgs args) {
      this.args = Preconditions.checkNotNull(args);
      return this;
    }
  }
}
