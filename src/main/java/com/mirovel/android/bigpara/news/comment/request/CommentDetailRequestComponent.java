/*
 * Dagger component that builds an ExpertCommentDetailRequest, whose constructor takes the
 * @Named("id") value from CommentDetailRequestModule. The app component and the request dependency
 * are passed in through the builder before build.
 */
package com.mirovel.android.bigpara.news.comment.request;

import com.mirovel.android.core.utilities.request.RequestModule;

import core.CoreSdkModule;

import dagger.Component;

@Component(
    modules = {
        RequestModule.class,
        CommentDetailRequestModule.class
    },
    dependencies = CoreSdkModule.class)
public interface CommentDetailRequestComponent extends CommentDetailRequestProvider {

  @Component.Builder interface Builder {
    CommentDetailRequestProvider build();

    CommentDetailRequestComponent.Builder setModule(CommentDetailRequestModule module);

    Builder setAppComponent(CoreSdkModule appComponent);

    Builder setRequestDependency(RequestModule requestModule);
  }
}
