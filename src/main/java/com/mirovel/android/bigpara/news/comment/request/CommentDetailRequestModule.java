/*
 * Provides the comment id as a @Named("id") int for the request's injected constructor.
 */
package com.mirovel.android.bigpara.news.comment.request;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;

@Module public class CommentDetailRequestModule {

  private int id;

  public CommentDetailRequestModule(int id) {
    this.id = id;
  }

  @Provides @Named("id") public int getId() {
    return id;
  }
}
