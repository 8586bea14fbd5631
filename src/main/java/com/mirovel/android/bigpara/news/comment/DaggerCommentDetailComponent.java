package com.mirovel.android.bigpara.news.comment;

import core.CoreSdkModule;
import core.ProvideLogger;

import dagger.internal.Preconditions;

public final class DaggerCommentDetailComponent implements CommentDetailComponent {
    private final CoreSdkModule appComponent;

    private final CommentDetailModule module;

    public static CommentDetailComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public CommentDetailPresenter get() {
        return new CommentDetailPresenter(
                ProvideLogger.provideLogger(appComponent),
                Preconditions.checkNotNull(module.getRequest(), "Cannot return null from a non-@Nullable @Provides method"),
                Preconditions.checkNotNull(module.getCallback(), "Cannot return null from a non-@Nullable @Provides method"));
    }

    private DaggerCommentDetailComponent(CoreSdkModule appComponentParam, CommentDetailModule moduleParam) {
        this.appComponent = appComponentParam;
        this.module = moduleParam;
    }

    private static final class Builder implements CommentDetailComponent.Builder {
        private CoreSdkModule appComponent;

        private CommentDetailModule module;

        @Override
        public CommentDetailPresenterProvider build() {
            Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
            Preconditions.checkBuilderRequirement(module, CommentDetailModule.class);
            return new DaggerCommentDetailComponent(appComponent, module);
        }

        @Override
        public Builder setModule(CommentDetailModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public Builder setAppComponent(CoreSdkModule appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
