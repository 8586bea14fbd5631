package com.mirovel.android.bigpara.news.comment.request;

import com.mirovel.android.core.utilities.request.RequestModule;

import core.MirovelCoreModule;

import dagger.Component;

@Component(
    modules = {
        RequestModule.class,
        CommentDetailRequestModule.class
    },
    dependencies = MirovelCoreModule.class)
public interface CommentDetailRequestComponent extends CommentDetailRequestProvider {

  @Component.Builder interface Builder {
    CommentDetailRequestProvider build();

    CommentDetailRequestComponent.Builder setModule(CommentDetailRequestModule module);

    Builder setAppComponent(MirovelCoreModule appComponent);

    Builder setRequestDependency(RequestModule requestModule);
  }
}
