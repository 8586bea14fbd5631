package com.mirovel.android.bigpara.news.comment;

import core.MirovelCoreModule;

import dagger.Component;

@Component(modules = {
    CommentDetailModule.class
}, dependencies = MirovelCoreModule.class) public interface CommentDetailComponent
    extends CommentDetailPresenterProvider {

  @Component.Builder interface Builder {
    CommentDetailPresenterProvider build();

    CommentDetailComponent.Builder setModule(CommentDetailModule module);

    Builder setAppComponent(MirovelCoreModule appComponent);
  }
}
