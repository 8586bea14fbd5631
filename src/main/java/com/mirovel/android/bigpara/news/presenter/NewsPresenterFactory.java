/*
 * Builds NewsPresenter instances from a CoreSdkModule and NewsPresenterArgs. The builder requires
 * both values. get() assembles the presenter from an executor obtained from the component, the
 * request from NewsRequestContractFactory and the listener from NewsListenerFactory.
 */
package com.mirovel.android.bigpara.news.presenter;

import core.CoreSdkModule;
import core.ProvideLogger;

import dagger.internal.Preconditions;

public final class NewsPresenterFactory implements PresenterProvider {
    private final CoreSdkModule component;
    private final NewsPresenterArgs args;

    public static NewsPresenterFactoryBuilder builder() {
        return new NewsPresenterFactoryBuilder();
    }

    /**
     * Each call makes a new presenter and, through NewsPresenterArgs.getRequest, a new request.
     */
    @Override
    public NewsPresenter get() {
        return new NewsPresenter(ProvideLogger.provideLogger(component),
                NewsRequestContractFactory.provideRequest(args),
                NewsListenerFactory.provideListener(args));
    }

    private NewsPresenterFactory(NewsPresenterArgs args, CoreSdkModule component) {
        this.component = component;
        this.args = args;
    }

    public static final class NewsPresenterFactoryBuilder {
        private NewsPresenterArgs args;
        private CoreSdkModule component;

        /**
         * Null is rejected here with NullPointerException, so a value cannot be cleared once set.
         */
        public NewsPresenterFactoryBuilder setComponent(CoreSdkModule component) {
            Preconditions.checkNotNull(component);
            this.component = component;
            return this;
        }

        public NewsPresenterFactoryBuilder setArgs(NewsPresenterArgs args) {
            Preconditions.checkNotNull(args);
            this.args = args;
            return this;
        }

        /**
         * Throws if args or component was never set, since neither has a default.
         */
        public PresenterProvider build() {
            Preconditions.checkBuilderRequirement(args, NewsPresenterArgs.class);
            Preconditions.checkBuilderRequirement(component, CoreSdkModule.class);
            return new NewsPresenterFactory(args, component);
        }

        private NewsPresenterFactoryBuilder() {}
    }
}
