/*
 * Dagger component that builds a CommentDetailPresenter from a CommentDetailModule. Everything
 * else it needs, such as the request executor, comes from the CoreSdkModule dependency.
 */
package com.mirovel.android.bigpara.news.comment;

import core.CoreSdkModule;

import dagger.Component;

@Component(modules = {
    CommentDetailModule.class
}, dependencies = CoreSdkModule.class) public interface CommentDetailComponent
    extends CommentDetailPresenterProvider {

  @Component.Builder interface Builder {
    CommentDetailPresenterProvider build();

    CommentDetailComponent.Builder setModule(CommentDetailModule module);

    Builder setAppComponent(CoreSdkModule appComponent);
  }
}
