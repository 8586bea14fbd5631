package com.mirovel.android.bigpara.news.presenter;

import core.di.app.component.CoreComponent;
import core.di.app.component.ProvideRequestExecutor;

import dagger.internal.Preconditions;

public final class NewsPresenterFactory implements PresenterProvider {
    private final CoreComponent component;
    private final NewsPresenterArgs args;

    public static NewsPresenterFactoryBuilder builder() {
        return new NewsPresenterFactoryBuilder();
    }

    @Override
    public NewsPresenter get() {
        return new NewsPresenter(ProvideRequestExecutor.from(component),
                NewsRequestContractFactory.provideRequest(args),
                NewsListenerFactory.provideListener(args));
    }

    private NewsPresenterFactory(NewsPresenterArgs args, CoreComponent component) {
        this.component = component;
        this.args = args;
    }

    public static final class NewsPresenterFactoryBuilder {
        private NewsPresenterArgs args;
        private CoreComponent component;

        public NewsPresenterFactoryBuilder setComponent(CoreComponent component) {
            Preconditions.checkNotNull(component);
            this.component = component;
            return this;
        }

        public NewsPresenterFactoryBuilder setArgs(NewsPresenterArgs args) {
            Preconditions.checkNotNull(args);
            this.args = args;
            return this;
        }

        public PresenterProvider build() {
            Preconditions.checkBuilderRequirement(args, NewsPresenterArgs.class);
            Preconditions.checkBuilderRequirement(component, CoreComponent.class);
            return new NewsPresenterFactory(args, component);
        }

        private NewsPresenterFactoryBuilder() {}
    }
}
